/*
 * Robolectric tests that the library's TinyDB and the app's TinyDB share one preference store.
 * They also check that the current language is saved under the app's key, and that each language's
 * icon resolves to a drawable.
 */
package coder.apps.space.library

import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coder.apps.space.library.extension.languages
import coder.apps.space.library.helper.TinyDB
import coder.apps.space.library.helper.getCurrentLanguage
import coder.apps.space.library.helper.setCurrentLanguage
import com.sample.alarmio.api.AppJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LibraryTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun bothTinyDbNamesShareOneStore() {
        // Writes use new library instances and reads use the app's class, so the asserts pass only
        // if both reach the same store.
        TinyDB(context).putBoolean("is_intro_enabled", false)
        TinyDB(context).putObject("appJson", AppJson(native1 = "n1"))
        assertFalse(com.sample.alarmio.ad.TinyDB(context).getBoolean("is_intro_enabled", true))
        assertEquals("n1", com.sample.alarmio.ad.TinyDB(context).getObject("appJson", AppJson::class.java)?.native1)
    }

    @Test
    fun languageIsKeptUnderTheAppsKey() {
        context.setCurrentLanguage("de")
        assertEquals("de", TinyDB(context).getString("alarmio_language", null))
        assertEquals("de", context.getCurrentLanguage())
    }

    @Test
    fun everyLanguageHasItsFlag() {
        // The language code is the assert's message, so a failure names the language that is
        // missing its icon.
        languages().forEach { assertNotNull(it.languageCode, ContextCompat.getDrawable(context, it.icon)) }
    }
}
