/*
 * Screen that only shows the bonus levels layout, with locale handling and injection from its
 * parent class.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.LocaleActivity

class BonusLevelsActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_levels)
    }
}
