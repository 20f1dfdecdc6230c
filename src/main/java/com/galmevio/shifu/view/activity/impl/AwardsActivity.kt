package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.LocaleActivity
import com.galmevio.shifu.view.fragment.impl.AwardsFragment

/**
 * Hosts AwardsFragment, which sets its own toolbar as the action bar.
 */
class AwardsActivity : LocaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_awards)
        // After recreation the fragment is restored by the manager, so it is added only once.
        if (supportFragmentManager.fragments.size == 0) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, AwardsFragment())
                    .commitAllowingStateLoss()
        }
    }
}
