/*
 * Runs a three-page picture intro. IntroViewPagerAdapter supplies the pages to a ViewPager. A page
 * listener swaps the body text, the button label and the ad visibility for each page. The Next
 * button either moves forward or, on the last page, ends onboarding. Ending it stores
 * is_intro_enabled as false, the flag SplashActivity checks before sending the user here, and then
 * opens MainActivity. The activity's screens list and the adapter's own list must stay the same
 * length, because the button compares against one while the pager counts the other.
 */
package com.sample.alarmio.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coder.apps.space.library.base.BaseActivity
import coder.apps.space.library.extension.beGone
import coder.apps.space.library.extension.beVisible
import coder.apps.space.library.extension.go
import com.google.android.material.imageview.ShapeableImageView
import com.sample.alarmio.R
import com.sample.alarmio.atsdk.viewATXNative
import com.sample.alarmio.databinding.ActivityOnboardingBinding

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>(ActivityOnboardingBinding::inflate, enableBackPress = true) {

    override fun initExtra(binding: ActivityOnboardingBinding) {
        setupPager(binding)

        // Ad Native
        viewATXNative(binding.adNative)
    }

    private fun setupPager(binding: ActivityOnboardingBinding) {
        // The adapter builds its own default three-drawable list rather than using the screens
        // field below.
        introViewPagerAdapter = IntroViewPagerAdapter(this)
        // Set the ViewPager's adapter to introViewPagerAdapter
        binding.viewPager.adapter = introViewPagerAdapter

        // Links the indicator to the pager so its marks follow the current page.
        binding.tabIndicator.setupWithViewPager(binding.viewPager)

        binding.buttonNext.setOnClickListener {
            // With three screens the last index is 2. Taps on pages 0 and 1 move forward one page,
            // and a tap on page 2 ends onboarding.
            if (binding.viewPager.currentItem < screens.size - 1) {
                // Assigning currentItem moves the pager, which fires the listener below and
                // relabels the button.
                binding.viewPager.currentItem++
            } else {
                initPermission(binding)
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Only page 2 shows the native ad and switches the button to the start label. Any
                // other position changes nothing here.
                when (position) {
                    0 -> {
                        binding.isTermsAgree.beGone()
                        binding.adNative.beGone()
                        binding.buttonNext.text = getString(R.string.button_next)
                        binding.textBody.text = getString(R.string.intro_1)
                    }

                    1 -> {
                        binding.isTermsAgree.beGone()
                        binding.adNative.beGone()
                        binding.buttonNext.text = getString(R.string.button_next)
                        binding.textBody.text = getString(R.string.intro_2)
                    }

                    2 -> {
                        binding.isTermsAgree.beGone()
                        binding.adNative.beVisible()
                        binding.buttonNext.text = getString(R.string.button_start)
                        binding.textBody.text = getString(R.string.intro_3)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initPermission(binding: ActivityOnboardingBinding) {
        // The binding is unused, so this only finishes onboarding.
        onBoardingSuccess()
    }

    private fun onBoardingSuccess() {
        // This is a safe call: if tinyDB is null the flag is not written and keeps its default of
        // true.
        tinyDB?.putBoolean("is_intro_enabled", false)
        go(MainActivity::class.java, isFinish = true)
    }

    override fun initView(binding: ActivityOnboardingBinding) {
        updateStatusBarColor(colorRes = coder.apps.space.library.R.color.colorTransparent)
        updateNavigationBarColor(colorRes = coder.apps.space.library.R.color.colorBlack)
        // Back closes onboarding outright instead of returning to the previous page.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }

    override fun initListeners(binding: ActivityOnboardingBinding) {}

    // Intro Viewpager Adapter
    class IntroViewPagerAdapter(var context: Context, var screens: MutableList<Int> = mutableListOf(R.drawable.ic_intro_1, R.drawable.ic_intro_2, R.drawable.ic_intro_3)) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Inflate the layout associated with this page
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated with no parent and then added to the container by hand. The
            // returned view is the key later passed to isViewFromObject and destroyItem.
            val view = inflater.inflate(R.layout.layout_intro_screen, null)

            val shapeableImageView = view.findViewById<ShapeableImageView>(R.id.intro_view)
            // The pager asks only for positions below getCount, which is screens.size, so the
            // index fits the list.
            shapeableImageView.setImageResource(screens[position])

            container.addView(view)

            return view
        }

        // Destroy
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        // Determines whether a page View is associated with a specific key object
        override fun isViewFromObject(view: View, o: Any): Boolean {
            // Compares the page view with the key returned by instantiateItem.
            return view == o
        }

        // Returns the total number of pages
        override fun getCount(): Int {
            return screens.size
        }

    }

    private var introViewPagerAdapter: IntroViewPagerAdapter? = null
    /**
     * Used only by the Next button's last-page check.
     */
    private var screens: MutableList<Int> = mutableListOf(R.drawable.ic_intro_1, R.drawable.ic_intro_2, R.drawable.ic_intro_3)

}
