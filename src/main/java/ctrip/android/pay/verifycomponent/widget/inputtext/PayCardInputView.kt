/*
 * Builds a vertical card-verification panel with one input field, a submit button and a subtitle
 * line, and checks the input as a card number, expiry date or CVV depending on the auth type. The
 * chosen checker is given the input field and this view, and it reports back through
 * avalibleBtnStatus and showErrorMessage. A submit tap goes through only when the last reported
 * status is true and the checker's validate passes; the checker's text is then handed to the
 * callback set with setCardInfoCompleteCallback. The subtitle shows the card number and subtitle
 * text at once, with a card logo loaded asynchronously and added in front when it arrives.
 */
package ctrip.android.pay.verifycomponent.widget.inputtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.eltatro.train.R

import ctrip.android.pay.base.shark.PayI18nTextView
import ctrip.android.pay.base.util.CtripInputMethodManager
import ctrip.android.pay.base.util.PayResourceUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.ViewUtil2
import ctrip.android.pay.base.view.inputtext.PayTextInput
import ctrip.android.pay.verifycomponent.model.AuthTypeEnum
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener

import input.callback.PageView
import cardinput.BtnStatusListener

import app.pay.cardexpiry.BaseChecker
import app.pay.cardexpiry.CardNoChecker
import app.pay.cardexpiry.CvvChecker
import app.pay.cardexpiry.ExpiryDateRule

class PayCardInputView : LinearLayout, PageView, BtnStatusListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    /**
     * Property initializers such as submitClickListener run before this body, so initView can
     * attach the listener. orientation is set before the layout is inflated into this view.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr){
        orientation = VERTICAL
        initView()
    }

    /**
     * Delegating to this(context, null) runs initView first, so cardInput and submitButton already
     * exist when setupInputRule hands cardInput to a checker and setCardInfo sets the button text.
     */
    constructor(context: Context, verifyType: AuthTypeEnum?
                , subTitle: String?, showCardNumber:String? ,cardLogo:String? ,cardOrg:String?
                , checkRule: String?, buttonText: String?
                , minLength: Int?, maxLength: Int?, logInfo:Map<String,Any?>?) : this(context, null){
        this.authType =verifyType
        this.logInfo = logInfo
        // verifyTypeKey becomes part of the trace event name in onSubmitClick. Any other type
        // leaves it empty, which gives "c_pay_verifycomponent__pay".
        when(verifyType){
            AuthTypeEnum.CARDNO -> verifyTypeKey = "cardno"
            AuthTypeEnum.EXPIREDATE ->verifyTypeKey = "validity"
            AuthTypeEnum.CVV -> verifyTypeKey = "cvv"
            else -> {}
        }
        setupInputRule(verifyType, cardOrg, checkRule, minLength, maxLength)
        setCardInfo(subTitle,showCardNumber, cardLogo, buttonText)
    }

    private var cardInput: PayTextInput? = null

    private var submitButton: PayI18nTextView? = null

    private var cardInfoCallback: ((String?)->Unit)?= null

    /**
     * Stays null until a checker first calls avalibleBtnStatus. onSubmitClick treats null the same
     * as false.
     */
    private var buttonEnabled: Boolean? = null

    private var inputRule: BaseChecker?=null

    private var authType: AuthTypeEnum? = null
    private var verifyTypeKey: String = ""

    private var logInfo: Map<String, Any?>? = null

    override fun getContentView(): View? {
        return this
    }

    fun initView(){
        LayoutInflater.from(context).inflate(R.layout.pay_verify_card_layout,this)
        cardInput = findViewById(R.id.pay_verify_card_input)
        submitButton = findViewById(R.id.pay_verify_card_submit)
        submitButton?.setOnClickListener(submitClickListener)

        cardInput?.setCaptionEnable(true)
        setOnClickListener { onContainerClick() }
    }

    private val submitClickListener = View.OnClickListener {onSubmitClick()  }

    private fun onContainerClick() {
        hideKeyboard()

    }

    private fun onSubmitClick() {
        // This guard relies on the stored flag, not on the button's isEnabled, so a click that
        // still gets through is dropped and logged.
        if (buttonEnabled != true){
            PayTraceUtil.logDevMessage("o_pay_verifycomponent_card_bottom_disable")
            return
        }
        // The trace is logged before validation, so every accepted tap is recorded even when
        // validate then fails.
        PayTraceUtil.logTrace2("c_pay_verifycomponent_" + verifyTypeKey + "_pay", logInfo)
        // A null inputRule (unsupported auth type) makes this false, so the callback never fires.
        if(inputRule?.validate() == true){
            cardInfoCallback?.invoke(inputRule?.getInputText() ?: "")
        }
    }

    /**
     * Changes the bounds of the given drawable in place and returns the same instance. The longer
     * side is set to imageSize and the other side keeps the aspect ratio. For example, 100x50 with
     * imageSize 72 gives ratio 2 and bounds 72x36, while 40x60 gives 48x72.
     */
    private fun scaleDrawable(drawable: Drawable,imageSize:Int):Drawable{
        val originSizeW = drawable.intrinsicWidth
        val originSizeH = drawable.intrinsicHeight

        val imageSizeW: Int
        val imageSizeH: Int

        val ratio = originSizeW / originSizeH.toFloat()

        if (originSizeW > originSizeH){
            imageSizeW = imageSize
            imageSizeH = (imageSizeW / ratio).toInt()
        }else{
            imageSizeH = imageSize
            imageSizeW = (imageSizeH * ratio).toInt()
        }

        drawable.setBounds(0,0,imageSizeW,imageSizeH)
        return drawable

    }


    private fun setupInputRule (authType:AuthTypeEnum?, cardOrg:String?,
                                checkRule: String?, minLength:Int?, maxLength:Int? ){
        // A null cardOrg counts as non-AMEX. The match is exact and case-sensitive.
        val isAmex =  (cardOrg ?: "") == "AMEX"
         this.inputRule = when(authType){
             AuthTypeEnum.CARDNO -> CardNoChecker(context, checkRule, minLength, maxLength, cardInput, this)
             AuthTypeEnum.EXPIREDATE -> ExpiryDateRule(context, checkRule, minLength, maxLength, cardInput, this)
             AuthTypeEnum.CVV -> CvvChecker(context, checkRule, minLength, maxLength, cardInput, isAmex, this)
             else -> {
                 // For an unsupported or null type, the type is logged and no checker is set.
                 PayTraceUtil.logDevData("o_pay_password_authtype_error", authType?.name)
                 null
            }
        }
    }

    private fun setCardInfo(subTitle:String? , showCardNumber:String?, cardLogo:String?, buttonText: String?){
        // The default confirm text is used when buttonText is null or empty. If submitButton is
        // null, the safe call does nothing in either branch.
        if (!(!buttonText.isNullOrEmpty() && submitButton != null)) {
            submitButton?.setText(PayResourceUtil.getResString(R.string.pay_verify_card_confirm))
        }else{
            submitButton?.setText(buttonText.toString())
        }
        val subTitleView = this.findViewById<PayI18nTextView>(R.id.pay_verify_card_subTitle)
        // The subtitle is first shown as plain text when loading starts or fails.
        // onLoadingComplete replaces it with the logo version, or with plain text again if the
        // bitmap is null.
        CtripImageLoader.getInstance().loadBitmap(cardLogo, DisplayImageOptions.createSimple(), object : ImageLoadListener {
            override fun onLoadingStarted(imageUri: String?, imageAware: ImageView?) {
                setSubTitleText(subTitleView, null, subTitle, showCardNumber)
            }
            override fun onLoadingFailed(imageUri: String?, imageAware: ImageView?, throwable: Throwable?) {
                setSubTitleText(subTitleView, null, subTitle, showCardNumber)
            }

            override fun onLoadingComplete(imageUri: String?, imageAware: ImageView?, bitmap: Bitmap?) {
                var drawable: Drawable? = null
               if (bitmap != null){
                   drawable = BitmapDrawable(context.resources, bitmap)
               }
                setSubTitleText(subTitleView, drawable, subTitle, showCardNumber)
            }
        })

    }
    private fun setSubTitleText(targetView: PayI18nTextView, drawable: Drawable? , subTitle: String?, showCardNumber: String?){
        if (drawable!=null){
            // The six-character "[logo]" placeholder at index 0 to 6 is drawn as the image, and
            // the card number starts after "[logo] " at index 7. For example, a four-character
            // number makes the bold range 7 to 11, and the rest is styled from 11 onward.
            val spannableString = "[logo] $showCardNumber $subTitle"
            val ss = SpannableString(spannableString)
            // the card number starts after "[logo] " (7 chars)
           val indexCardNumber = showCardNumber?.length?.plus(7) ?: 7
            //logo的大小重新计算一下大小
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            // Scales the logo so its longer side is 24dp.
            val initDrawable = scaleDrawable(drawable, ViewUtil2.intDpToPx(24))
            ss.setSpan(ImageSpan(initDrawable, DynamicDrawableSpan.ALIGN_BOTTOM), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(TextAppearanceSpan(context, R.style.pay_verify_text_13_0F294D_bold), 7, indexCardNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(TextAppearanceSpan(context, R.style.pay_verify_base_text_input), indexCardNumber, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //字体样式
            targetView.text = ss
        }else{
            //只显示字
            val spannableString = "$showCardNumber $subTitle"
            val ss = SpannableString(spannableString)
            // Without a logo, the bold card-number range starts at 0. With a four-character
            // number, bold covers 0 to 4 and the input style covers 4 to the end, including the
            // space.
            val indexCardNumber = showCardNumber?.length ?: 0

            ss.setSpan(TextAppearanceSpan(context, R.style.pay_verify_text_13_0F294D_bold), 0, indexCardNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(TextAppearanceSpan(context, R.style.pay_verify_base_text_input), indexCardNumber, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //字体样式
            targetView.text = ss
        }

    }

    fun setCardInfoCompleteCallback(callback: (String?) -> Unit){
        this.cardInfoCallback = callback
    }
    /**
     * A null or empty message clears any error shown, so checkers can clear an error by passing an
     * empty message.
     */
    override fun showErrorMessage(errorMessage: String?) {
        if (errorMessage.isNullOrEmpty()){
            cardInput?.clearErrorText()
        }else{
            cardInput?.showErrorText(errorMessage)
        }

    }

    /**
     * If cardInput is null, a null EditText is passed to the input method manager.
     */
    fun showKeyboard() {
        var inputEditText: EditText? = null
        cardInput?.also {
            inputEditText = it.editText
        }
        CtripInputMethodManager.showKeyboard(inputEditText)
    }

    override fun hideKeyboard() {
        var inputEditText: EditText? = null
        cardInput?.also {
            inputEditText = it.editText
        }
        CtripInputMethodManager.hideKeyboard(inputEditText)
    }

    /**
     * The checker calls this when input validity changes. It stores the flag that onSubmitClick
     * checks, and it swaps the button between the loading colour and the enabled colour.
     */
    override fun avalibleBtnStatus(isAvalible: Boolean) {
        this.buttonEnabled = isAvalible
        submitButton?.isEnabled = isAvalible
        if (!isAvalible){
            val color = PayResourceUtil.getColor(R.color.pay_send_sms_loading_color)
            submitButton?.setBackgroundColor(color)
        }else {
            val color = PayResourceUtil.getColor(R.color.pay_verify_code_bg_color)
            submitButton?.setBackgroundColor(color)
        }

    }
}
