/*
 * Turns numeric screen ids into new fragment instances and swaps a fragment into an activity's
 * container through the support fragment manager. Callers take the shared factory from the
 * companion, call createFragment with an id, and hand the result to loadFragment or to their own
 * navigation code. loadFragment checks the object's type at run time, then loadSupportFragment
 * builds a replace transaction, optionally records it on the back stack under the fragment's class
 * name, and commits it.
 */
package com.galmevio.shifu.view.fragment.impl.factory

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.galmevio.shifu.di.exception.IncompatibleClassType
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment
import com.galmevio.shifu.view.fragment.impl.PushNotificationFragment
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment
import com.galmevio.shifu.view.fragment.impl.SettingsFragment
import com.galmevio.shifu.view.fragment.impl.SplashLoading
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment

class FragmentFactory {

    // Maps a screen id to its fragment; unknown ids fall back to the phone login screen.
    fun createFragment(fragmentId: Int): BaseFragment {
        // Every branch builds a fresh instance, so two calls with the same id never share a
        // fragment; ids are sparse, so an id such as 3 reaches the else branch.
        when (fragmentId) {
            1 -> return SendConfirmationCodeFragment()
            2 -> return RegistrationFragment()
            5 -> return UserProfileFragment()
            6 -> return OrdersBasketFragment()
            16 -> return MainDrawerFragment()
            19 -> return MyOrdersFragment()
            20 -> return SettingsFragment()
            22 -> return PushNotificationFragment()
            24 -> return MapDeliveryFragment()
            25 -> return SplashLoading()
            33 -> return PromotionsFragment()
            35 -> return AdditionalSalesFragment()
            36 -> return BasketProductsRecyclerFragment()
            37 -> return EnterConfirmationCodeFragment()
            // SousSalesFragment sits in this factory package, which is why it needs no import.
            38 -> return SousSalesFragment()
            else -> return SendConfirmationCodeFragment()
        }
    }

    /**
     * Declares the exception for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(IncompatibleClassType::class)
    fun loadFragment(activity: FragmentActivity, newFragment: Any, containerId: Int, addToBack: Boolean, args: Bundle?) {
        // newFragment is typed Any, so the type is only known here; the smart cast lets it pass as
        // a Fragment.
        if (newFragment is Fragment) {
            loadSupportFragment(activity, newFragment, containerId, addToBack, args)
        } else {
            val message = "Object must be an instance Of Fragment"
            throw IncompatibleClassType(message)
        }
    }

    private fun loadSupportFragment(activity: FragmentActivity, newFragment: Fragment, containerId: Int, addToBackStack: Boolean, bundle: Bundle?) {
        val transaction = activity.supportFragmentManager
                .beginTransaction()

        if (addToBackStack) {
            // The class name becomes the back stack entry name, so Back undoes this replace and
            // restores the previous fragment.
            transaction.addToBackStack(newFragment.javaClass.name)
        }

        // Arguments are set before the commit; a null bundle leaves any arguments the fragment
        // already has untouched.
        if (bundle != null) {
            newFragment.arguments = bundle
        }

        // replace removes whatever fragment currently occupies containerId before adding the new
        // one.
        transaction.replace(containerId, newFragment)
        // Commits even after the activity has saved its state, instead of throwing
        // IllegalStateException; the transaction can then be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Created on the first read of instance and reused on every later read.
         */
        private var sInstance: FragmentFactory? = null

        /**
         * Renames the getter's JVM name so it does not clash with the getInstance() function
         * below.
         */
        @get:JvmName("instanceField")
        val instance: FragmentFactory
            get() {
                if (sInstance == null) {
                    sInstance = FragmentFactory()
                }
                return sInstance as FragmentFactory
            }

        /**
         * Java-style accessor that returns the same shared factory as instance.
         */
        fun getInstance(): FragmentFactory = instance
    }
}
