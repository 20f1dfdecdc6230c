/*
 * Shows the user's bonus level, point balance and a QR code, each on request from an injected
 * presenter through the BonusLevelContract callbacks. onCreateView must inject, bind the views,
 * store the context and only then bind the presenter, because the presenter's calls use the views
 * and ctx. The QR bitmap is drawn on an IO thread and set on the main thread. onDestroyView
 * disposes that work and unbinds the presenter.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.IBonusLevelPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelContract
import com.galmevio.shifu.view.utils.constants.BonusLevels

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BonusLevelFragment : androidx.fragment.app.Fragment(), BonusLevelContract {

    private lateinit var ctx: Context
    /**
     * Holds the QR rendering subscription; it is disposed in onDestroyView only if showQrCode ever
     * ran.
     */
    private lateinit var disposable: Disposable
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var presenter: IBonusLevelPresenter

    @BindView(R.id.level_image)
    lateinit var levelImage: ImageView

    @BindView(R.id.level_description)
    lateinit var levelDescription: TextView

    @BindView(R.id.level_name)
    lateinit var levelName: TextView

    @BindView(R.id.txt_qr_code)
    lateinit var txtQrCode: TextView

    @BindView(R.id.img_qr_code)
    lateinit var imgQrCode: ImageView

    @BindView(R.id.progress_qr_code)
    lateinit var progressQrCode: ProgressBar

    @BindView(R.id.title_your_balance)
    lateinit var titleBalance: TextView

    @BindView(R.id.txt_your_balance)
    lateinit var txtBalance: TextView

    @BindView(R.id.txt_bales)
    lateinit var txtBales: TextView

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        val view = inflater.inflate(R.layout.fragment_bonus_level, null, false)
        // Injection runs before presenter.bindView below, because presenter is lateinit and would
        // throw if still unset.
        App.getComponent().inject(this)
        ButterKnife.bind(this, view)
        // Stored for showBonusLevel and showProgress, which read resources and build dialogs from
        // it.
        this.ctx = view.context
        presenter.bindView(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (::disposable.isInitialized) {
            disposable.dispose()
        }

        presenter.unbindView()
    }

    override fun showQrCode(qrCode: String) {
        qrCode.apply {
            txtQrCode.text = this
            progressQrCode.visibility = View.VISIBLE

            // Single.just(1) only starts the chain: map ignores the 1 and encodes the apply
            // receiver, the qrCode string, off the main thread.
            disposable = Single.just(1)
                    .subscribeOn(Schedulers.io())
                    .map { createQrCodeBitmap(this) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        imgQrCode.setImageBitmap(it)
                        progressQrCode.visibility = View.GONE
            }, {
                AppLogger.e(it)
                AppLogger.toCrashlytics(it)
                progressQrCode.visibility = View.GONE
            })
        }
    }

    override fun showBonusLevel(bonusPercent: Double) {
        // Keeps LEVEL_1 when bonusPercent is below every threshold.
        var level = BonusLevels.LEVEL_1

        // Walks the levels in declaration order and keeps the last one whose threshold is at or
        // below bonusPercent, stopping at the first higher one. With thresholds 0, 5 and 10, a
        // value of 7 picks the second level.
        for (iterator in BonusLevels.values()) {
            if (bonusPercent >= ctx.resources.getInteger(iterator.PERCENT_RES)) {
                level = iterator
            } else {
                break
            }
        }

        levelImage.setImageResource(level.IMAGE_RES)
        levelName.setText(level.NAME_RES)
        levelDescription.text = ctx.getString(R.string.bonus_level_percent,
                ctx.getString(level.PERCENT_RES))
    }

    /**
     * Shows the integer part of the balance and picks the word form from its last one and two
     * digits.
     */
    override fun showBonuses(balance: Double) {
        titleBalance.visibility = View.VISIBLE
        txtBalance.visibility = View.VISIBLE
        txtBales.visibility = View.VISIBLE
        txtBalance.text = "${balance.toInt()}"

        // Worked cases: 21 gives mod10 1 and mod100 21, so bonuses_1. 112 gives mod100 12, so
        // bonuses_3. 23 gives bonuses_2, and 25 gives bonuses_3.
        val mod10 = balance.toInt() % 10
        val mod100 = balance.toInt() % 100

        when {
            mod10 == 1 && mod100 != 11 -> txtBales.setText(R.string.fragment_bonus_levels_text_bonuses_1)
            // The 11..14 check must come before the 2..4 check, so that 12 or 13 gets form 3 and
            // not form 2.
            11 <= mod100 && 14 >= mod100 -> txtBales.setText(R.string.fragment_bonus_levels_text_bonuses_3)
            2 <= mod10 && 4 >= mod10 -> txtBales.setText(R.string.fragment_bonus_levels_text_bonuses_2)
            else -> txtBales.setText(R.string.fragment_bonus_levels_text_bonuses_3)
        }
    }

    override fun showBonusLevels() {
        // Adds the levels screen over this one on the back stack, so Back returns here. Nothing
        // happens while fragmentManager is null.
        fragmentManager?.beginTransaction()?.add(R.id.fragment_container, BonusLevelsFragment2())?.addToBackStack(null)?.commit()
    }

    override fun close() {
        this.activity?.finish()
    }

    override fun showProgress() {
        // The null check stops repeated calls from stacking dialogs, and hideProgress clears the
        // field so the next call builds a fresh dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(ctx).apply {
                setTitle(com.galmevio.shifu.R.string.please_wait)
                setMessage(ctx.getString(com.galmevio.shifu.R.string.loadings))
                setCancelable(false)
                show()
            }
        }
    }

    override fun hideProgress() {
        progressDialog?.cancel()
        progressDialog = null
    }

    @OnClick(R.id.btn_close)
    fun onBtnCloseClick() {
        presenter.onBtnCloseClick()
    }

    @OnClick(R.id.btn_bonus_levels)
    fun onBtnBonusLevelsClick() {
        presenter.onBtnBonusLevelsClick()
    }

    /**
     * Encodes content as a 256×256 QR matrix, then copies it pixel by pixel: set modules become
     * black and the rest transparent.
     */
    private fun createQrCodeBitmap(content: String): Bitmap {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 256, 256)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.TRANSPARENT)
            }
        }

        return bmp
    }

}
