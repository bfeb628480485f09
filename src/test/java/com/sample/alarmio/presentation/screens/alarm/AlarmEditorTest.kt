/*
 * Compose tests of the alarm editor on MainActivity. They cover saving a new alarm with a label
 * and days, saving repeatedly with or without an interstitial showing, and previewing then picking
 * a ringtone. They check the stored alarms, not only the screen, and wait for saves with waitFor.
 */
package com.sample.alarmio.presentation.screens.alarm

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasClickAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.sample.alarmio.atsdk.ATXInterstitial
import com.sample.alarmio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AndroidJUnit4::class)
class AlarmEditorTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun newAlarmIsSavedWithItsLabelAndRepeatDays() {
        // More than one clickable node is described as Add, and the last of them is used.
        compose.onAllNodes(hasContentDescription("Add") and hasClickAction()).onLast().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Gym")
        compose.onNodeWithText("Mo").performClick()
        // Picking Mo and We must store days [1, 3] and turn repeat on.
        compose.onNodeWithText("We").performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()

        waitFor { savedAlarms().isNotEmpty() }
        val alarm = savedAlarms().single()
        assertEquals("Gym", alarm.label)
        assertEquals(listOf(1, 3), alarm.days)
        assertEquals(true, alarm.repeat)
        // The new label must also appear on screen, not just in the database.
        compose.waitUntil { compose.onAllNodes(hasText("Gym")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun saveNew(label: String) {
        compose.onAllNodes(hasContentDescription("Add") and hasClickAction()).onLast().performClick()
        compose.onNode(hasSetTextAction()).performTextInput(label)
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Returns only once the alarm is in the database, so the next save starts from a settled
        // state.
        waitFor { savedAlarms().any { it.label == label } }
    }

    // As each launch's splash does: the interstitial starts loading, and here the load fails.
    private fun splashInitsTheInterstitial() = ATXInterstitial.getInstance().init(compose.activity).also { waitFor { true } }

    /**
     * Saves once with no ad, once with a served interstitial, and once after that. Ordered by id,
     * the labels must be exactly these three, once each, so no save is lost, repeated or
     * reordered.
     */
    @Test
    fun eachSaveSavesOneAlarmWithOrWithoutTheInterstitial() {
        splashInitsTheInterstitial()
        saveNew("No ad")
        splashInitsTheInterstitial()
        ATInterstitialAutoAd.serveNext()
        saveNew("After the ad")
        splashInitsTheInterstitial()
        // Saves run in order, so a replayed save would stand before this one.
        saveNew("Last")

        assertEquals(listOf("No ad", "After the ad", "Last"), savedAlarms().sortedBy { it.id }.map { it.label })
    }

    @Test
    fun pickingARingtoneStopsItsPreview() {
        // Registers AlarmTones under the "media" authority, so the ringtone list can be queried
        // and shows Gong.
        Robolectric.setupContentProvider(AlarmTones::class.java, "media")
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        // Gives every data source 60 s of media info, which the shadow player needs to prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val players = mutableListOf<MediaPlayer>()
        // Collects each MediaPlayer created, so the test can check that there is just one and
        // whether it plays.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        compose.onAllNodes(hasContentDescription("Add") and hasClickAction()).onLast().performClick()
        compose.onNodeWithText("Default sound").performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Gong")).fetchSemanticsNodes().isNotEmpty() }

        // The bell icon previews Gong; a tap on its row then picks it.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Gong"))).performClick()
        // The preview creates exactly one player, and it is playing.
        assertTrue(players.single().isPlaying)
        compose.onNodeWithText("Gong").performClick()
        compose.onNodeWithText("Gong").assertExists()
        // Picking the row stops that same player rather than making another.
        assertFalse(players.single().isPlaying)
    }
}
