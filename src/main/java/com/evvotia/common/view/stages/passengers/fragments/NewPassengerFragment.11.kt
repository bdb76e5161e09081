package com.evvotia.common.view.stages.passengers.fragments

import mask.DocumentNumberWatcher
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.view.stages.passengers.textwatchers.AnotherDocChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.BirthCertNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ConvictedPersonIdentChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignCitizenDiplOfficeCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignCitizenIdentChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.MedBirthCertNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.MilitaryNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportForeignNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportSeamanNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PrisonerCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.RefugeeIdChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ReturnCisChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.RusTempIdentCardChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.TempAsylumCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.UssrPassportNumberChangedListener
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.DateParser
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter
import com.evvotia.common.view.views.filters.DateInputFilter

import java.text.ParseException
import java.util.ArrayList

/**
 * Form for entering a new passenger. Each input is bound to the presenter's view model through its
 * own watcher, filter or focus listener.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding
    private val onEmailChangedListener: OnEmailChanged
    private var onPhoneChangedListener: DocumentNumberWatcher? = null
    private val commandFactory: CommandFactory?
    private var lastNameTextWatcher: LastNameTextWatcher? = null
    private var firstNameTextWatcher: FirstNameTextWatcher? = null
    private var middleNameTextWatcher: MiddleNameTextWatcher? = null
    private var loyalityCardNumberTextListener: TextWatcher? = null
    private var onBirthDateChangedListener: DocumentNumberWatcher? = null
    private var onDateOfDutyChangedListener: DocumentNumberWatcher? = null
    private var nomenu: ActionMode.Callback? = null

    private var birthCertNumberChangedListener: DocumentNumberWatcher? = null

    private var foreignDocumentNumberChangedListener: DocumentNumberWatcher? = null
    private var passportNumberChangedListener: DocumentNumberWatcher? = null
    private var passportForeignNumberChangedListener: DocumentNumberWatcher? = null
    private var millitaryNumberChangedListener: DocumentNumberWatcher? = null
    private var ussrPassportNumberChangedListener: DocumentNumberWatcher? = null
    private var medBirthCertNumberChangedListener: DocumentNumberWatcher? = null
    private var passportSeamanNumberChangedListener: TextWatcher? = null

    private var docPassportNumberChangedListener: TextWatcher? = null
    private var docPassportForeignNumberChangedListener: TextWatcher? = null
    private var docForeignNumberChangedListener: TextWatcher? = null
    private var docMilitaryNumberChangedListener: TextWatcher? = null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var docUssrPassportNumberChangedListener: TextWatcher? = null
    private var docMedBirthCertNumberChangedListener: TextWatcher? = null
    private var docPassportSeamanNumberChangedListener: TextWatcher? = null
    private var docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener: TextWatcher? = null
    private var docRefugeeIdChangedListener: TextWatcher? = null
    private var docReturnCisChangedListener: TextWatcher? = null
    private var docTempAsylumCertChangedListener: TextWatcher? = null
    private var docPrisonerCertChangedListener: TextWatcher? = null
    private var docConvictedPersonIdentChangedListener: TextWatcher? = null
    private var docForeignCitizenDiplOfficeCertChangedListener: TextWatcher? = null
    private var docRusTempIdentCardChangedListener: TextWatcher? = null
    private var docAnotherDocChangedListener: TextWatcher? = null
    private var docForeignCitizenIdentChangedListener: TextWatcher? = null
    private var docPassportDiplomatChangedListener: TextWatcher? = null
    private var docPassportServiceChangedListener: TextWatcher? = null

    /** слушатель для проверки наличия отчества */
    private var middleNameExistsCheckListener: MiddleNameExistsCheckListener? = null

    /** слушатель для проверки наличия даты начала службы */
    private var dateOfDutyExistsCheckListener: DateOfDutyExistsCheckListener? = null

    /**
     * Настраивает поля и слушатели формы пассажира
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackNewPassenger()
        setToolbar()
        // таргет дата рождения
        onBirthDateChangedListener = DocumentNumberWatcher(
                MvpStringFormatter.getDateMask(), binding.tietBirthDate,
                object : DocumentNumberWatcher.OnTextChangedListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                        // The raw text is stored even when it is empty or invalid. pickedBirthDate
                        // changes only when the text has no error and is not empty. In that case a
                        // parse failure sets it to null. If there is an error or the text is
                        // empty, the previous pickedBirthDate stays as it was.
                        presenter.getViewModel().birthDayText = extractedValue
                        if (!presenter.getViewModel().birthDayHasError()) {
                            if (!TextUtils.isEmpty(extractedValue)) {
                                val parser = DateParser()
                                try {
                                    presenter.getViewModel().pickedBirthDate = parser.parsePassengerBirthDate(extractedValue)
                                } catch (e: ParseException) {
                                    presenter.getViewModel().pickedBirthDate = null
                                }
                            }
                        }
                    }
                })
        // таргет дата начала службы
        onDateOfDutyChangedListener = DocumentNumberWatcher(
                MvpStringFormatter.getDateMask(), binding.tietDateOfDuty,
                object : DocumentNumberWatcher.OnTextChangedListener {
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                        // These rules match the birth date listener: the text is always stored,
                        // and pickedDateOfDuty is updated only for non-empty text without an
                        // error. It is parsed with the same parsePassengerBirthDate call, and
                        // becomes null when parsing fails.
                        presenter.getViewModel().dateOfDutyText = extractedValue
                        if (!presenter.getViewModel().dateOfDutyHasError()) {
                            if (!TextUtils.isEmpty(extractedValue)) {
                                val parser = DateParser()
                                try {
                                    presenter.getViewModel().pickedDateOfDuty = parser.parsePassengerBirthDate(extractedValue)
                                } catch (e: ParseException) {
                                    presenter.getViewModel().pickedDateOfDuty = null
                                }
                            }
                        }
                    }
                })

        // Every doc* listener has to be built before the DocumentNumberWatcher that wraps it
        // further down. If one of them were still null at that point, the watcher would get null
        // as its delegate.
        docPassportNumberChangedListener = PassportNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        loyalityCardNumberTextListener = object : TextWatcher {
            var cleanError = false
            val placeHolderText: String

            init {
                placeHolderText = getString(R.string.new_passenger_loyality_card_number)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // cleanError is set when the text before an edit equals the placeholder, ignoring
                // case. Nothing in this watcher ever sets it back to false.
                if (s.toString().compareTo(placeHolderText, ignoreCase = true) == 0) cleanError = true
            }

            override fun afterTextChanged(s: Editable) {
                // The error is cleared only once cleanError is set and the new text strictly
                // extends the placeholder. For a placeholder "Card", the text "Card7" clears it,
                // but "Card" alone or "7" does not.
                if (cleanError && placeHolderText.length < s.toString().length && s.toString().contains(placeHolderText)) {
                    presenter.getViewModel().loyalityCardError = ""
                }
            }
        }

        docPassportForeignNumberChangedListener = PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        // The !! throws a NullPointerException if commandFactory is null. The same applies to
        // every other construction below that passes commandFactory!!.
        docForeignNumberChangedListener = ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)

        docMilitaryNumberChangedListener = MilitaryNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docBirthCertNumberChangedListener = BirthCertNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)

        docUssrPassportNumberChangedListener = UssrPassportNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        docMedBirthCertNumberChangedListener = MedBirthCertNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener = PassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docPassportSeamanNumberChangedListener = PassportSeamanNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docRefugeeIdChangedListener = RefugeeIdChangedListener(this@NewPassengerFragment, presenter, binding)

        docReturnCisChangedListener = ReturnCisChangedListener(this@NewPassengerFragment, presenter, binding)

        docTempAsylumCertChangedListener = TempAsylumCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docPrisonerCertChangedListener = PrisonerCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docConvictedPersonIdentChangedListener = ConvictedPersonIdentChangedListener(this@NewPassengerFragment, presenter, binding)

        docForeignCitizenDiplOfficeCertChangedListener = ForeignCitizenDiplOfficeCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docRusTempIdentCardChangedListener = RusTempIdentCardChangedListener(this@NewPassengerFragment, presenter, binding)
        docAnotherDocChangedListener = AnotherDocChangedListener(this@NewPassengerFragment, presenter, binding)
        docForeignCitizenIdentChangedListener = ForeignCitizenIdentChangedListener(this@NewPassengerFragment, presenter, binding)

        // The choice between the two listeners is made once, when this method runs, from the
        // document country held at that moment. Only the code "RUS" picks
        // PassportForeignNumberChangedListener. Any other code, or a null country, picks
        // ForeignNumberChangedListener. A later change of country does not swap the listener here.
        docPassportDiplomatChangedListener = if ("RUS" == getPresenter().viewModel.documentCountry?.alpha3Code) {
            PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)
        } else {
            ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        }

        docPassportServiceChangedListener = if ("RUS" == getPresenter().viewModel.documentCountry?.alpha3Code) {
            PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)
        } else {
            ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        }

        // Each watcher pairs a mask with its doc* delegate, and all of them target the same
        // tietDocumentNumber field. This method only constructs them and attaches none of them to
        // the field.
        passportNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getPassportMask(),
                binding.tietDocumentNumber, docPassportNumberChangedListener,null)
        passportForeignNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getPassportForeignMask(),
                binding.tietDocumentNumber, docPassportForeignNumberChangedListener,null)
        foreignDocumentNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getForeignDocMask(),
                binding.tietDocumentNumber, docForeignNumberChangedListener, null)
        millitaryNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getMillitaryMask(),
                binding.tietDocumentNumber, docMilitaryNumberChangedListener,null)
        birthCertNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getBirthCertMask(),
                binding.tietDocumentNumber, docBirthCertNumberChangedListener,null)
        // The USSR passport number uses the same mask as the birth certificate number,
        // getBirthCertMask.
        ussrPassportNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getBirthCertMask(),
                binding.tietDocumentNumber, docUssrPassportNumberChangedListener,null)
        medBirthCertNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getMedicalBirthCertMask(),
                binding.tietDocumentNumber, docMedBirthCertNumberChangedListener, null)
        passportSeamanNumberChangedListener = DocumentNumberWatcher(MvpStringFormatter.getPassportSeamanMask(),
                binding.tietDocumentNumber, docPassportSeamanNumberChangedListener, null)

        // кнопка сохранения
        binding.btnSave.setOnClickListener(object : View.OnClickListener {
            // Saving is handed over entirely to the presenter's free-flow continue step.
            override fun onClick(v: View) {
                presenter.onFreeFlowContinueClick()
            }
        })
        binding.tietLoyalityCardNumber.setCustomSelectionActionModeCallback(nomenu)
        binding.tietLoyalityCardNumber.addTextChangedListener(loyalityCardNumberTextListener)
        binding.tietLoyalityCardNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {}
        })
        // событие на поле номера карты лояльности
        binding.tietLoyalityCardNumber.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    // The placeholder check runs before the empty check. Text that is only the
                    // placeholder, possibly with surrounding spaces, is first cleared, and then it
                    // counts as empty and resets the card.
                    if (binding.tietLoyalityCardNumber.text.toString().trim { it <= ' ' }
                                    == getString(R.string.new_passenger_loyality_card_number)) {
                        binding.tietLoyalityCardNumber.text!!.clear()
                    }
                    if (binding.tietLoyalityCardNumber.text.toString().isEmpty()) {
                        presenter.loyalityCardNumberChange(null, binding)
                    }
                } else {
                    // The arrow is turned to 180 degrees when focus is gained. This listener does
                    // not turn it back when focus is lost.
                    binding.ivLoyalityNumberDropdown.setRotation(180f)
                }
            }
        })
        binding.tvDeleteLoyality.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The card number is saved before the reset and written back after it, so the
                // deletion lookup runs with the number the user had, not the value left by the
                // reset.
                val loyalityCardNumberBackup = presenter.viewModel.loyalityCardNumber
                presenter.loyalityCardNumberChange(null, binding)
                presenter.getViewModel().loyalityCardNumber = loyalityCardNumberBackup
                presenter.findLoyalityCardByNumber(presenter.getViewModel().loyalityCardNumber, presenter.getViewModel().passportCountry,
                        R.string.delete_loyalty, postpone = true)
            }
        })
        // обработка хинтов при вводе фамилии имени, номера документа
        // ФАМИЛИЯ
        binding.tilFirstNameLayout.isHintAnimationEnabled = false
        binding.tilLastNameLayout.isHintAnimationEnabled = false
        binding.tilMiddleNameLayout.isHintAnimationEnabled = false
        binding.tilBirthDateLayout.isHintAnimationEnabled = false
        binding.tilDocTypeLayout.isHintAnimationEnabled = false
        binding.tilDocumentNumberLayout.isHintAnimationEnabled = false
        binding.tietLastName.addTextChangedListener(lastNameTextWatcher)
        binding.tietLastName.onFocusChangeListener = LastNameFocusChangeListener()
        //ограничение орфографии фамилии имени отчества
        binding.tietLastName.filters = arrayOf<InputFilter>(FIO_InputFilter())
        binding.tietFirstName.addTextChangedListener(firstNameTextWatcher)
        binding.tietFirstName.onFocusChangeListener = FirstNameFocusChangeListener()
        binding.tietFirstName.filters = arrayOf<InputFilter>(FIO_InputFilter())
        binding.tietMiddleName.addTextChangedListener(middleNameTextWatcher)
        binding.tietMiddleName.onFocusChangeListener = MiddleNameFocusChangeListener()
        // InputFilters run in array order. The middle name is first cut to 20 characters and then
        // checked for allowed characters.
        binding.tietMiddleName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20), FIO_InputFilter())
        // ДАТА РОЖДЕНИЯ
        binding.tietBirthDate.filters = arrayOf<InputFilter>(DateInputFilter())
        binding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
        binding.tietBirthDate.onFocusChangeListener = BirthDateFocusChangeListener()
        binding.tietBirthDate.setOnClickListener(BirthDateClickListener())
        binding.tietBirthDate.setCustomSelectionActionModeCallback(ActionModeCallback())
        // выбор типа документа ДОКУМЕНТ
        binding.tietDocType.setInputType(0)
        binding.tietDocType.setCustomSelectionActionModeCallback(nomenu)
        binding.tietDocType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.selectDocumentType(mAdapter, binding.rlDocTypeDropdown)
            }
        })
        binding.tietDocType.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // This rotation is applied only on focus gain. This listener never resets it.
                    binding.ivArrowDocType.setRotation(180f)
                }
            }
        }
        binding.ivArrowDocType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Making the arrow focusable and taking focus moves focus away from the field that
                // had it, so that field's focus-loss handling runs before the picker opens.
                v.isFocusableInTouchMode = true
                v.requestFocus()
                presenter.selectDocumentType(mAdapter, binding.rlDocTypeDropdown)
            }
        })
        // Input type 0 leaves the category field non-editable by keyboard. The value comes only
        // from selectCategory.
        binding.tietMillitaryCardCategory.setInputType(0)
        binding.tietMillitaryCardCategory.setCustomSelectionActionModeCallback(nomenu)
        binding.tietMillitaryCardCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.selectCategory(mAdapter, binding.rlDocCategoryDropdown)
            }
        })
        binding.tietMillitaryCardCategory.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.ivArrowMillitaryCardCategory.setRotation(180f)
                }
            }
        }
        binding.ivArrowMillitaryCardCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // As with the document type arrow, taking focus here makes the previously focused
                // field receive its focus-loss callback first.
                v.isFocusableInTouchMode = true
                v.requestFocus()
                presenter.selectCategory(mAdapter, binding.rlDocCategoryDropdown)
            }
        })
        // ДАТА НАЧАЛА СЛУЖБЫ
        binding.tietDateOfDuty.filters = arrayOf<InputFilter>(DateInputFilter())
        binding.tietDateOfDuty.addTextChangedListener(onDateOfDutyChangedListener)
        binding.tietDateOfDuty.onFocusChangeListener = DateOfDutyFocusChangeListener()
        binding.tietDateOfDuty.setOnClickListener(DateOfDutyClickListener())
        binding.tietDateOfDuty.setCustomSelectionActionModeCallback(ActionModeCallback())
        binding.ivPickDateOfDutyButton.setBackgroundResource(R.drawable.iconview_ripple_background)
        binding.ivPickDateOfDutyButton.setOnClickListener { prepareDateOfDuty() }
        // устанавливаем слушатель наличия даты начала службы
        binding.cbDateOfDutyExists.setOnCheckedChangeListener(dateOfDutyExistsCheckListener)
        //ДОКУМЕНТ
        // обработка фокуса на поле Документ
        binding.tietDocumentNumber.setCustomSelectionActionModeCallback(nomenu)
        binding.tietDocumentNumber.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    // The focus-loss handlers run only while docEditTextLinear is laid out
                    // horizontally. With a vertical layout, leaving the number field triggers
                    // neither handler.
                    if (binding.docEditTextLinear!!.orientation == LinearLayout.HORIZONTAL) {
                        presenter.onDocEditTextFocusChanged(binding, false)
                        presenter.onCountryEditTextFocusChanged(binding, false)
                    }
                } else {
                    presenter.onDocumentNumberEditTextFocusChanged(binding)
                }
            }
        })
        // обработка нажатий в выбор страны
        binding.tietCountry.setInputType(0)
        binding.tietCountry.setCustomSelectionActionModeCallback(nomenu)
        binding.tietCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // INVISIBLE, unlike GONE, keeps the space of the document row, so the layout does
                // not collapse while the country picker is shown.
                binding.llDocumentLayout!!.orientation = LinearLayout.VERTICAL
                binding.rlCountry!!.visibility = View.VISIBLE
                presenter.findCountryByCode(presenter.viewModel.passportCountry, R.string.default_country, false, true, 10, binding.tietCountry)
                // присваиваем лэйауту невидное состояние
                binding.llDocEditTextLinear!!.visibility = View.INVISIBLE
            }
        })
        // обработка захвата фокуса для поля выбора страны
        binding.tietCountry.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    presenter.onCountryEditTextFocusChanged(binding, true)
                }
            }
        }
        binding.ivArrowCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The arrow opens the country picker only when rlCountry is GONE. Tapping it while
                // the picker is visible, or merely INVISIBLE, does nothing.
                if (binding.rlCountry!!.visibility == View.GONE) {
                    binding.llDocumentLayout!!.orientation = LinearLayout.VERTICAL
                    binding.rlCountry!!.visibility = View.VISIBLE
                    presenter.findCountryByCode(presenter.viewModel.passportCountry, R.string.default_country, false, true, 10, binding.tietCountry)
                    binding.llDocEditTextLinear!!.visibility = View.INVISIBLE
                }
            }
        })

        //обработка окна пола
        binding.cbMale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The sex is passed to the presenter as the literal strings "Male" and "Female".
                presenter.setSex("Male", binding)
            }
        })
        binding.cbFemale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.setSex("Female", binding)
            }
        })

        binding.ivPickDateButton.setBackgroundResource(R.drawable.iconview_ripple_background)
        binding.ivPickDateButton.setOnClickListener { prepareBirthDate() }
        binding.ivSnHelp.setOnClickListener { showSnilsHelpDialog() }


        //покраска хинта
        val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
        //анимация хинта отключена
        binding.tilContactPhoneLayout.isHintAnimationEnabled = false
        binding.tilContactPhoneLayout.defaultHintTextColor = colorStateList
        //анимация хинта отключена
        binding.tilContactEmailLayout.isHintAnimationEnabled = false
        binding.tilContactEmailLayout.defaultHintTextColor = colorStateList
        // обработка email
        onEmailChangedListener.setEdit(binding.actvContactEmail)
        // setEdit is called before the watcher is attached, so the watcher already holds the email
        // field when the first change arrives.
        binding.actvContactEmail.addTextChangedListener(onEmailChangedListener)
        binding.actvContactEmail.setOnFocusChangeListener(EmailFocusChangeListener())

        binding.actvContactEmail.threshold = 1 //предлагать после ввода 1-го символа
        val mails: ArrayList<String> = ArrayList()
        // Every suggestion starts with "@" and is offered in this order. The threshold of 1 lets
        // the list appear after the first typed character.
        mails.add("@yandex.ru")
        mails.add("@gmail.com")
        mails.add("@mail.ru")
        mails.add("@icloud.com")
        mails.add("@rambler.ru")
        mails.add("@inbox.ru")
        mails.add("@list.ru")
        mails.add("@outlook.com")
        mails.add("@me.com")
        mails.add("@bk.ru")
        mails.add("@yahoo.com")
        val adapter = DomainsDropDownAdapter(getContext(), R.layout.item_domain_dropdown, mails)
        binding.actvContactEmail.setAdapter(adapter)

        // обработка телефона
        binding.tietContactPhoneEdit.setText("+")
        // The cursor is placed after the pre-filled "+" so typing continues after it. If the text
        // is null, the position falls back to 0.
        Selection.setSelection(binding.tietContactPhoneEdit.text, binding.tietContactPhoneEdit.text?.length ?: 0)
        onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.tietContactPhoneEdit) { s: String ->
            presenter.viewModel.phone = s.trim { it <= ' ' }.digits("+0123456789")
            // The hint colour is restored and phoneError cleared only when digits() of the stored
            // phone is non-empty. While the phone has no digits, any earlier error stays.
            if (presenter.viewModel.phone?.digits()?.isNotEmpty() == true) {
                binding.tilContactPhoneLayout.hint = getString(R.string.passengers_mobile_phone_number)
                val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                binding.tilContactPhoneLayout.defaultHintTextColor = colorStateList
                presenter.viewModel.phoneError = ""
            }
        }
        binding.tietContactPhoneEdit.addTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhoneEdit.onFocusChangeListener = PhoneFocusChangeListener()

        // скролл наверх
        binding.svScrollNewPassenger.scrollTo(0, 0)
        // настройка меню
        setHasOptionsMenu(true)
        binding.cbMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /** Запрещает контекстное меню выделения текста */
    inner class ActionModeCallback : ActionMode.Callback {
        /**
         * Returning false from these callbacks, especially onCreateActionMode, stops the text
         * selection mode from starting, so no cut, copy or paste actions are offered.
         */
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    /** Слушатель нажатия на поле даты начала службы */
    internal inner class DateOfDutyClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            prepareDateOfDuty()
        }
    }

    internal inner class BirthDateClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            prepareBirthDate()
        }
    }

    /**
     * Used on the last, first and middle name fields. Returning cs keeps the input unchanged, and
     * returning "" discards it.
     */
    internal inner class FIO_InputFilter : InputFilter {
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            // Check if this keypress is to remove a char
            if (cs == "") {
                return cs
            }
            // Check if valid characters
            // if not, make cs = ""
            val text = cs.toString()
            // The whole inserted chunk is accepted or dropped as one unit. Allowed characters are
            // Latin and Cyrillic letters, ё/Ё, ъ/Ъ, space and hyphen. Pasting "Anna1" inserts
            // nothing, because a single disallowed character rejects all of it.
            return if (text.matches(Regex("^[a-zA-Zа-яА-Я \\-ёЁъЪ]+$"))) {
                cs
            } else ""
        }
    }
}
