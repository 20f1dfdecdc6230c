package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.LocaleActivity
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment

/**
 * Hosts BonusLevelFragment (bonus card QR code and level) in R.id.fragment_container, where that
 * fragment later stacks the bonus levels list.
 */
class BonusLevelActivity : LocaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_level)
        // After recreation the fragments are restored by the manager, so it is added only once.
        if (supportFragmentManager.fragments.size == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, BonusLevelFragment())
                    .commitAllowingStateLoss()
        }
    }
}
