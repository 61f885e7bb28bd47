/*
 * Tests sign-up and the reading of a passport picture. It also defines two top-level helpers that
 * other test classes use. handBackPicture writes a blank PNG into the activity's cache and
 * delivers it through Robolectric's shadow as the result of an image request. readDocumentPicture
 * uses it on the camera screen and moves on from CheckIdCardActivity. The sign-up test goes from
 * the terms through phone verification and OTP to PIN set-up and home. The passport test finds the
 * ONE ID card in the home grid and follows it to the filled form.
 */
package com.renralin.utapao

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renralin.utapao.ui.MainActivity
import com.renralin.utapao.ui.covid_form.CheckIdCardActivity
import com.renralin.utapao.ui.covid_form.PersonalInternationalInfoActivity
import com.renralin.utapao.ui.register.RegisterAccountVerification
import com.renralin.utapao.ui.register.RegisterCameraActivity
import com.renralin.utapao.ui.register.RegisterOTPActivity
import com.renralin.utapao.ui.register.RegisterSetupPINActivity
import com.renralin.utapao.ui.register.RegisterTakePhotoActivity
import com.renralin.utapao.ui.register.RegisterTermsAndConditionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Hands [activity] a 40×30 picture for its picture picker, as the host's gallery would. */
fun handBackPicture(activity: Activity) {
    // The file is written into the activity's own cache directory.
    val file = File(activity.cacheDir, "picked.png")
    ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
    val request = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    // Robolectric matches this request against the intents the activity started for a result, so
    // the action and type must equal those the picker used.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** On the camera screen: picks a picture of the document and has CheckIdCardActivity read it. */
fun readDocumentPicture(driver: AppDriver) {
    assertTrue(driver.activity is RegisterCameraActivity)
    driver.click(driver.view(R.id.btnUploadImage))
    handBackPicture(driver.activity)
    // Settling lets the result be handled and CheckIdCardActivity start before the check.
    driver.settle()
    assertTrue(driver.activity is CheckIdCardActivity)
    driver.click(driver.view(R.id.btnNext))
}

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    private val driver = AppDriver()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun signUpAcceptsTheTermsVerifiesThePhoneAndSetsAPin() {
        driver.launch()
        driver.click(driver.view(R.id.btnSignUp))
        driver.waitUntil("the terms") {
            driver.activity is RegisterTermsAndConditionsActivity && driver.view<TextView>(R.id.tvTermsContent).text.isNotEmpty()
        }
        val accept = driver.view<View>(R.id.btnTermsAccept)
        // The seed terms fit the default screen: with nothing left to scroll, accept is enabled.
        assertTrue(accept.isEnabled)
        driver.click(accept)
        assertTrue(driver.activity is RegisterAccountVerification)
        driver.view<EditText>(R.id.edtPhone).setText("0861112222")
        driver.click(driver.view(R.id.btnNext))
        driver.waitUntil("the OTP") { driver.activity is RegisterOTPActivity && driver.server.lastOtp("0861112222") != null }
        // The OTP screen is allowed to go quiet for 500 ms before the code is typed.
        driver.settle(quietMs = 500)
        driver.enterOtp(driver.server.lastOtp("0861112222")!!)
        driver.waitUntil("the PIN set-up") { driver.activity is RegisterSetupPINActivity }
        driver.enterPin("135790")
        driver.enterPin("135790")
        // This declines the biometrics offer, as in the login test.
        driver.click(driver.view(R.id.btnCancel))
        driver.waitUntil("home") { driver.activity is MainActivity }
        val user = driver.server.members.find("0861112222")!!
        // The saved UserID is the user_id the server gave the newly registered phone number.
        assertEquals(user["user_id"].asString, app.getSharedPreferences("prefs_user", 0).getString("UserID", ""))
    }

    @Test
    fun aPassportPictureIsReadIntoTheFormFields() {
        val home = driver.reachHome()
        val grid = home.findViewById<RecyclerView>(R.id.rvMenuGrid)
        // RecyclerView binds only the positions on screen, so each item is scrolled to before its
        // view holder is read. The sequence is lazy, so scrolling stops at the first card named
        // ONE ID.
        val oneId = (0 until grid.adapter!!.itemCount).asSequence().map {
            grid.scrollToPosition(it)
            driver.settle(quietMs = 200)
            grid.findViewHolderForAdapterPosition(it)!!.itemView
        }.first { it.findViewById<TextView>(R.id.tvMenuName).text == "ONE ID" }
        driver.click(oneId.findViewById(R.id.btnBgCard))
        assertTrue(driver.activity is RegisterTakePhotoActivity)
        driver.click(driver.view(R.id.btnTermsAccept))
        driver.click(driver.view(R.id.btnPassport))
        driver.click(driver.view(R.id.btnNext))
        // Choosing the passport shows the passport frame and hides the ID-card frame.
        assertTrue(driver.view<View>(R.id.blockFramePassport).isShown && !driver.view<View>(R.id.blockFrameIDCard).isShown)
        readDocumentPicture(driver)
        driver.waitUntil("the form") { driver.activity is PersonalInternationalInfoActivity }
        // The form opens with the name and passport number taken from the document read.
        assertEquals("Somchai", driver.view<EditText>(R.id.edtFirstName).text.toString())
        assertEquals("Jaidee", driver.view<EditText>(R.id.edtLastName).text.toString())
        assertEquals("AA1234567", driver.view<EditText>(R.id.edtPassport).text.toString())
    }
}
