/*
 * Screen that hosts ProductModifierFragment for one product, which callers pass in through the
 * intent built by newIntent.
 */
package com.galmevio.shifu.view.activity.impl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.activity.base.LocaleActivity
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment

class ProductModifierActivity : LocaleActivity() {

    companion object {
        private const val ARG_PRODUCT = "product"

        /**
         * Stores the product as a Parcelable under ARG_PRODUCT, the same key onCreate reads it
         * back with.
         */
        fun newIntent(context: Context, product: Product): Intent {
            val bundle = Bundle()
            bundle.putParcelable(ARG_PRODUCT, product)
            val intent = Intent(context, ProductModifierActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_modifier)
        val fragmentManager = supportFragmentManager
        // Runs only on the first creation: after a recreation the fragment manager already holds
        // the restored fragment, and adding another would stack a duplicate.
        if (fragmentManager.fragments.size == 0) {
            val intent = intent
            // Throws if the intent has no extras or no product, so the activity must be started
            // through newIntent.
            val product = intent.extras!!.getParcelable<Product>(ARG_PRODUCT)
            val fragment = ProductModifierFragment.newInstance(product!!)
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commitAllowingStateLoss()
        }
    }

}
