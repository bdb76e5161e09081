/*
 * Shows a bottom sheet that lists passenger document types as rows, and passes a tap on a row to
 * the click listener the caller set for that type. The caller sets the listener properties and may
 * call setAllowedDocTypes before the view is created. onCreateView reads both once: it attaches
 * the non-null listeners, then shows every row when the allowed list is empty, or otherwise only
 * the rows whose display name matches an entry, ignoring case. onViewCreated then opens the sheet
 * fully expanded at its content height.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvotia.common.databinding.DialogSelectDocumentTypeBinding
import java.util.Locale

class SelectDocumentTypeDialog : BottomSheetDialogFragment() {
    /**
     * The listener fields and the allowed list are plain properties of this instance. A fragment
     * that the system recreates therefore starts with null listeners and an empty list, which
     * shows every row with no click handling.
     */
    var passportRfListener: View.OnClickListener? = null
    var birthCertListener:View.OnClickListener? = null
    var foreignRfListener:View.OnClickListener? = null
    var foreignListener:View.OnClickListener? = null
    var millitaryDocumentListener:View.OnClickListener? = null
    var millitaryCardListener:View.OnClickListener? = null
    var medBirthCertListener:View.OnClickListener? = null
    var ussrPassportListener:View.OnClickListener? = null
    var statelessPersonListener:View.OnClickListener? = null
    var residencePermitListener: View.OnClickListener? = null
    var passportSeamanListener:View.OnClickListener? = null
    var refugeeIdListener:View.OnClickListener? = null
    var returnCisCertListener:View.OnClickListener? = null
    var tempAsylumCertListener:View.OnClickListener? = null
    var prisonerCertListener: View.OnClickListener? = null
    var convictedPersonIdentListener: View.OnClickListener? = null
    var foreignCitizenDiplOfficeCertListener: View.OnClickListener? = null
    var rusTempIdentCardListener: View.OnClickListener? = null
    var anotherDocListener: View.OnClickListener? = null
    var foreignCitizenIdentListener: View.OnClickListener? = null
    var passportDiplomatListener: View.OnClickListener? = null
    var passportServiceListener: View.OnClickListener? = null
    var passportLostCertListener: View.OnClickListener? = null

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSelectDocumentTypeBinding

    /**
     * Holds the display names of the document types to show. Only setAllowedDocTypes fills it, and
     * onCreateView reads it once. An empty list means there is no filter.
     */
    private val allowedDocTypes: MutableList<String> = mutableListOf()

    // Opens the bottom sheet fully expanded and sized to its content.
    private fun setBehaviourState() {
        (view?.parent as? View)?.let { parent ->
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            (params.behavior as BottomSheetBehavior<View>?)?.let { bhv ->
                view?.let {
                    // Sets the fragment root's height to WRAP_CONTENT so the sheet measures to its
                    // rows. If the root has no layout params, the safe call skips this step.
                    var vp = it.layoutParams
                    vp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // With isFitToContents true, the expanded state stops at the content height
                // instead of the full parent height.
                bhv.isFitToContents = true
                // Opens straight to the expanded state instead of the collapsed peek height, so
                // every visible row shows at once.
                bhv.state = BottomSheetBehavior.STATE_EXPANDED
                bhv.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
            }
        }
    }


    /**
     * Attaches the listeners first and then applies the document-type filter to row visibility.
     * The two steps are independent, so a hidden row can still hold a listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DialogSelectDocumentTypeBinding.inflate(layoutInflater, container, false)
        // The listeners are read only here, so they must be assigned before the view is created. A
        // later assignment has no effect until the view is built again. A null listener leaves its
        // row with no click handler.
        passportRfListener?.let {
            binding.llPassportRf.setOnClickListener(passportRfListener)
        }
        birthCertListener?.let{
            binding.llBirthCert.setOnClickListener(birthCertListener)
        }
        foreignRfListener?.let{
            binding.llForeignRf.setOnClickListener(foreignRfListener)
        }
        foreignListener?.let{
            binding.llForeignDocument.setOnClickListener(foreignListener)
        }
        millitaryDocumentListener?.let{
            binding.llMillitaryDocument.setOnClickListener(millitaryDocumentListener)
        }
        millitaryCardListener?.let{
            binding.llMillitaryCard.setOnClickListener(millitaryCardListener)
        }
        medBirthCertListener?.let{
            binding.llMedBirthCert.setOnClickListener(medBirthCertListener)
        }
        ussrPassportListener?.let{
            binding.llUssrPassport.setOnClickListener(ussrPassportListener)
        }
        statelessPersonListener?.let{
            binding.llStatelessPerson.setOnClickListener(statelessPersonListener)
        }
        residencePermitListener?.let{
            binding.llResidencePermit.setOnClickListener(residencePermitListener)
        }
        passportSeamanListener?.let{
            binding.llPassportSeaman.setOnClickListener(passportSeamanListener)
        }
        refugeeIdListener?.let{
            binding.llRefugeeId.setOnClickListener(refugeeIdListener)
        }
        returnCisCertListener?.let{
            binding.llReturnCisCert.setOnClickListener(returnCisCertListener)
        }
        tempAsylumCertListener?.let{
            binding.llTempAsylumCert.setOnClickListener(tempAsylumCertListener)
        }
        prisonerCertListener?.let{
            binding.llPrisonerCert.setOnClickListener(prisonerCertListener)
        }
        convictedPersonIdentListener?.let{
            binding.llConvictedPersonIdent.setOnClickListener(convictedPersonIdentListener)
        }
        foreignCitizenDiplOfficeCertListener?.let{
            binding.llForeignCitizenDiplOfficeCert.setOnClickListener(foreignCitizenDiplOfficeCertListener)
        }
        rusTempIdentCardListener?.let{
            binding.llRusTempIdentCard.setOnClickListener(rusTempIdentCardListener)
        }
        anotherDocListener?.let{
            binding.llAnotherDoc.setOnClickListener(anotherDocListener)
        }
        foreignCitizenIdentListener?.let{
            binding.llForeignCitizenIdent.setOnClickListener(foreignCitizenIdentListener)
        }
        passportDiplomatListener?.let{
            binding.llPassportDiplomatic.setOnClickListener(passportDiplomatListener)
        }
        passportServiceListener?.let{
            binding.llPassportService.setOnClickListener(passportServiceListener)
        }

        // No filter, so every row is shown. Both setAllowedDocTypes(null) and an empty list lead
        // here.
        if (allowedDocTypes.isNullOrEmpty()) {
            binding.llPassportRf.visibility = View.VISIBLE
            binding.llBirthCert.visibility = View.VISIBLE
            binding.llForeignRf.visibility = View.VISIBLE
            binding.llForeignDocument.visibility = View.VISIBLE
            binding.llMillitaryDocument.visibility = View.VISIBLE
            binding.llMillitaryCard.visibility = View.VISIBLE
            binding.llMedBirthCert.visibility = View.VISIBLE
            binding.llUssrPassport.visibility = View.VISIBLE
            binding.llStatelessPerson.visibility = View.VISIBLE
            binding.llResidencePermit.visibility = View.VISIBLE
            binding.llPassportSeaman.visibility = View.VISIBLE
            binding.llRefugeeId.visibility = View.VISIBLE
            binding.llReturnCisCert.visibility = View.VISIBLE
            binding.llTempAsylumCert.visibility = View.VISIBLE
            binding.llPrisonerCert.visibility = View.VISIBLE
            binding.llConvictedPersonIdent.visibility = View.VISIBLE
            binding.llForeignCitizenDiplOfficeCert.visibility = View.VISIBLE
            binding.llRusTempIdentCard.visibility = View.VISIBLE
            binding.llAnotherDoc.visibility = View.VISIBLE
            binding.llForeignCitizenIdent.visibility = View.VISIBLE
            binding.llPassportDiplomatic.visibility = View.VISIBLE
            binding.llPassportService.visibility = View.VISIBLE
        } else {
            // Filtered case. All rows are hidden first and only the matched ones are shown again,
            // so a row not named in the list stays hidden whatever its default visibility in the
            // layout.
            binding.llPassportRf.visibility = View.GONE
            binding.llBirthCert.visibility = View.GONE
            binding.llForeignRf.visibility = View.GONE
            binding.llForeignDocument.visibility = View.GONE
            binding.llMillitaryDocument.visibility = View.GONE
            binding.llMillitaryCard.visibility = View.GONE
            binding.llMedBirthCert.visibility = View.GONE
            binding.llUssrPassport.visibility = View.GONE
            binding.llStatelessPerson.visibility = View.GONE
            binding.llResidencePermit.visibility = View.GONE
            binding.llPassportSeaman.visibility = View.GONE
            binding.llRefugeeId.visibility = View.GONE
            binding.llReturnCisCert.visibility = View.GONE
            binding.llTempAsylumCert.visibility = View.GONE
            binding.llPrisonerCert.visibility = View.GONE
            binding.llConvictedPersonIdent.visibility = View.GONE
            binding.llForeignCitizenDiplOfficeCert.visibility = View.GONE
            binding.llRusTempIdentCard.visibility = View.GONE
            binding.llAnotherDoc.visibility = View.GONE
            binding.llForeignCitizenIdent.visibility = View.GONE
            binding.llPassportDiplomatic.visibility = View.GONE
            binding.llPassportService.visibility = View.GONE
            // Both the entry and each label are lowercased with Locale.ROOT, so matching ignores
            // case but not spacing or punctuation. For example, ["паспорт рф", "Unknown"] shows
            // only llPassportRf, and the unknown entry matches no branch and is ignored. A
            // duplicate entry just sets the same row visible again. If no entry matches, every row
            // stays hidden and the sheet offers no choices.
            allowedDocTypes.forEach { docType ->
                when (docType.lowercase(Locale.ROOT)) {
                    "Загранпаспорт РФ".lowercase(Locale.ROOT) -> binding.llForeignRf.visibility = View.VISIBLE
                    "Иностранный документ".lowercase(Locale.ROOT) -> binding.llForeignDocument.visibility = View.VISIBLE
                    "Паспорт РФ".lowercase(Locale.ROOT) -> binding.llPassportRf.visibility = View.VISIBLE
                    "Свидетельство о рождении".lowercase(Locale.ROOT) -> binding.llBirthCert.visibility = View.VISIBLE
                    "Военный билет".lowercase(Locale.ROOT) -> binding.llMillitaryDocument.visibility = View.VISIBLE
                    "Удостоверение военнослужащего".lowercase(Locale.ROOT) -> binding.llMillitaryCard.visibility = View.VISIBLE
                    "Медицинское свидетельство о рождении".lowercase(Locale.ROOT) -> binding.llMedBirthCert.visibility = View.VISIBLE
                    "Паспорт СССР".lowercase(Locale.ROOT) -> binding.llUssrPassport.visibility = View.VISIBLE
                    "Удостоверение личности лица без гражданства".lowercase(Locale.ROOT) -> binding.llStatelessPerson.visibility = View.VISIBLE
                    "Вид на жительство".lowercase(Locale.ROOT) -> binding.llResidencePermit.visibility = View.VISIBLE
                    "Паспорт моряка".lowercase(Locale.ROOT) -> binding.llPassportSeaman.visibility = View.VISIBLE
                    "Удостоверение беженца".lowercase(Locale.ROOT) -> binding.llRefugeeId.visibility = View.VISIBLE
                    "Свидетельство о возвращении".lowercase(Locale.ROOT) -> binding.llReturnCisCert.visibility = View.VISIBLE
                    "Свидетельство о предоставлении временного убежища".lowercase(Locale.ROOT) -> binding.llTempAsylumCert.visibility = View.VISIBLE
                    "Справка об освобождении из мест лишения свободы".lowercase(Locale.ROOT) -> binding.llPrisonerCert.visibility = View.VISIBLE
                    "Документ, удостоверяющий личность осужденного".lowercase(Locale.ROOT) -> binding.llConvictedPersonIdent.visibility = View.VISIBLE
                    "Справка о следовании в посольство или дипломатическое представительство иностранного государства".lowercase(Locale.ROOT) -> binding.llForeignCitizenDiplOfficeCert.visibility = View.VISIBLE
                    "Временное удостоверение личности гражданина РФ".lowercase(Locale.ROOT) -> binding.llRusTempIdentCard.visibility = View.VISIBLE
                    "Иные документы, установленные ФЗ или международным договором".lowercase(Locale.ROOT) -> binding.llAnotherDoc.visibility = View.VISIBLE
                    "Заключение об установлении личности иностранного гражданина или лица без гражданства".lowercase(Locale.ROOT) -> binding.llForeignCitizenIdent.visibility = View.VISIBLE
                    "Дипломатический паспорт".lowercase(Locale.ROOT) -> binding.llPassportDiplomatic.visibility = View.VISIBLE
                    "Служебный паспорт".lowercase(Locale.ROOT) -> binding.llPassportService.visibility = View.VISIBLE
                }
            }
        }
        // setBehaviourState later reaches this root through the fragment's view and sizes the
        // sheet around it.
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Asks the root view to take focus each time the fragment pauses. If the view is already
        // gone, the safe call does nothing.
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned, so view is non-null when setBehaviourState looks
        // up the bottom-sheet behavior on its parent. If the parent is not a View, the safe cast
        // makes that method do nothing.
        setBehaviourState()
    }

    /**
     * Replaces the list instead of adding to it: the old entries are cleared first, and passing
     * null leaves the list empty, which removes the filter. The elements are copied into the
     * fragment's own list, so later changes to the caller's list do not affect it. Call this
     * before the view is created, because onCreateView reads the list only once.
     */
    fun setAllowedDocTypes(allowedDocTypes: List<String>?) {
        this.allowedDocTypes.clear()
        allowedDocTypes?.let {
            this.allowedDocTypes.addAll(it)
        }
    }
}
