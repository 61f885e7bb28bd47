/*
 * Shows a document-type picker for registration, gated by a terms dialog. onCreate wires the click
 * handlers, then setView opens the terms dialog and selects the ID card tab, so isType holds
 * "idcard" before any tap. The tab buttons call onClickTabButton, which swaps which card block is
 * visible, restyles both buttons and records the choice in isType. Next reads isType and passes it
 * to RegisterCameraActivity as "isFromType". Declining the terms finishes the activity, while
 * accepting reveals blockMain and blockNext, and termsDialog is kept so onDestroy can dismiss it.
 */
package com.renralin.utapao.ui.register

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.renralin.utapao.BaseActivity
import com.renralin.utapao.R

import org.jetbrains.anko.sdk27.coroutines.onClick

class RegisterTakePhotoActivity : BaseActivity() {

    //Valiable
    private var isType: String = ""
    /**
     * isType is the document kind sent as "isFromType"; it is empty only until setView runs
     * onClickTabButton(1), then it holds "idcard" or "passport".
     */
    private var termsDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_take_photo)

        val title =  getString(R.string.take_a_photo)
        setTitleAppBar(title);

        setClick()
        setView()
    }

    override fun onDestroy() {
        // Dismissing before super avoids a leaked window if the activity is destroyed while the
        // non-cancelable dialog is still showing.
        termsDialog?.dismiss()
        termsDialog = null
        super.onDestroy()
    }

    private fun setClick(){
        val btnHeadBack = findViewById<ImageView>(R.id.btnHeadBack)
        btnHeadBack.onClick {
            onBackPressed()
        }

        val btnIDCard = findViewById<TextView>(R.id.btnIDCard)
        btnIDCard.onClick {
            onClickTabButton(1)
        }
        val btnPassport = findViewById<TextView>(R.id.btnPassport)
        btnPassport.onClick {
            onClickTabButton(2)
        }

        val btnNext = findViewById<TextView>(R.id.btnNext)
        btnNext.onClick {
            // The extras are built when Next is tapped, so the bundle carries whichever tab was
            // chosen last, e.g. "passport" after tapping btnPassport.
            val data = Bundle()
            data.putString("isTitleMenu", getString(R.string.take_a_photo))
            data.putString("isFromType", isType)
            openActivityWithBundle(RegisterCameraActivity::class.java, data)
        }
    }

    private fun setView(){
        // Showing the dialog does not block, so tab 1 is selected right after and the ID card
        // layout is already in place behind the dialog.
        showDialogTermsAndConditions()
        onClickTabButton(1)
    }

    private fun onClickTabButton(flag: Int) {
        // Both blocks are hidden first, so a flag other than 1 or 2 leaves both hidden and isType
        // unchanged.
        val blockIDCard = findViewById<CardView>(R.id.blockIDCard)
        setViewGone(blockIDCard)
        val blockPassport = findViewById<CardView>(R.id.blockPassport)
        setViewGone(blockPassport)

        when (flag) {
            1 -> {
                //ID Card
                val blockIDCard = findViewById<CardView>(R.id.blockIDCard)
                setViewVisible(blockIDCard)
                val blockPassport = findViewById<CardView>(R.id.blockPassport)
                setViewGone(blockPassport)

                val btnIDCard = findViewById<TextView>(R.id.btnIDCard)
                btnIDCard.setTextColor(getColor(R.color.white))
                val btnPassport = findViewById<TextView>(R.id.btnPassport)
                btnPassport.setTextColor(getColor(R.color.blue))

                val btnIDCards = findViewById<TextView>(R.id.btnIDCard)
                // The left and right backgrounds are set as an active/non_active pair so only one
                // button looks selected, with white text on the active tab and blue on the other.
                btnIDCards.setBackgroundResource(R.drawable.bg_select_type_card_left_active)
                val btnPassports = findViewById<TextView>(R.id.btnPassport)
                btnPassports.setBackgroundResource(R.drawable.bg_select_type_card_right_non_active)
                isType = "idcard"
            }
            2 -> {
                //Passport
                val blockIDCard = findViewById<CardView>(R.id.blockIDCard)
                setViewGone(blockIDCard)
                val blockPassport = findViewById<CardView>(R.id.blockPassport)
                setViewVisible(blockPassport)

                val btnIDCard = findViewById<TextView>(R.id.btnIDCard)
                btnIDCard.setTextColor(getColor(R.color.blue))
                val btnPassport = findViewById<TextView>(R.id.btnPassport)
                btnPassport.setTextColor(getColor(R.color.white))

                val btnIDCards = findViewById<TextView>(R.id.btnIDCard)
                btnIDCards.setBackgroundResource(R.drawable.bg_select_type_card_left_non_active)
                val btnPassports = findViewById<TextView>(R.id.btnPassport)
                btnPassports.setBackgroundResource(R.drawable.bg_select_type_card_right_active)
                isType = "passport"
            }
        }
    }

    private fun showDialogTermsAndConditions() {
        val dialog = Dialog(this)
        termsDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_terms_conditions)
        dialog.setCanceledOnTouchOutside(false)
        // With both cancel paths off, back presses and outside touches do nothing, and only the
        // three buttons below can close the dialog.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)

        val btnClose = dialog.findViewById<ImageView>(R.id.btnTermsClose)
        val btnAccept = dialog.findViewById<TextView>(th.co.braravia.android.u_tapao.R.id.btnTermsAccept)
        val btnCancel = dialog.findViewById<TextView>(th.co.braravia.android.u_tapao.R.id.btnTermsCancel)

        // Close and Cancel both dismiss and finish the activity, so refusing the terms ends
        // registration at this screen.
        btnClose.onClick {
            dialog.dismiss()
            finish()
        }

        // Accepting is the only shown path that passes blockMain and blockNext to setViewVisible.
        btnAccept.onClick {
            dialog.dismiss()
            val blockMain = findViewById<LinearLayout>(R.id.blockMain)
            setViewVisible(blockMain)
            val blockNext = findViewById<LinearLayout>(R.id.blockNext)
            setViewVisible(blockNext)
        }

        btnCancel.onClick {
            dialog.dismiss()
            finish()
        }

        dialog.show()
    }
}
