/*
 * Base for screens built on view binding. A subclass passes its binding's inflate function to the
 * constructor and fills three hooks that all receive the same binding instance. Each onCreate also
 * gives the screen a TinyDB store, and two helpers recolour the status and navigation bars from a
 * colour resource.
 */
package coder.apps.space.library.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import coder.apps.space.library.R
import coder.apps.space.library.helper.TinyDB

/**
 * Inflates the binding, shows it and calls initView, initExtra and initListeners in that order.
 * Without enableBackPress, Back does nothing unless the screen adds its own callback.
 */
abstract class BaseActivity<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater) -> B,
    private val enableBackPress: Boolean = false,
) : AppCompatActivity() {

    var tinyDB: TinyDB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any hook runs, so initView and the later hooks can already read
        // preferences through it.
        tinyDB = TinyDB(this)
        if (!enableBackPress) onBackPressedDispatcher.addCallback(this) {}
        val binding = bindingFactory(layoutInflater)
        setContentView(binding.root)
        initView(binding)
        initExtra(binding)
        initListeners(binding)
    }

    abstract fun initView(binding: B)

    abstract fun initExtra(binding: B)

    abstract fun initListeners(binding: B)

    fun updateStatusBarColor(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        // Icon brightness comes from the isStatusBarLight resource, whatever colorRes is passed.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            resources.getBoolean(R.bool.isStatusBarLight)
    }

    fun updateNavigationBarColor(colorRes: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, colorRes)
    }
}
