/*
 * Shows a sorting dialog, and all of its work happens in the constructor. It reads one stored
 * integer under key, splits it into a sort field and an ascending or descending order, and checks
 * the matching button in each of two radio groups. On OK the two checked buttons are combined back
 * into one integer and written under the same key, while cancel writes nothing. Constructing the
 * object displays the dialog, and the instance keeps no state.
 */
package app.sorting.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.media.folder.ConfigValues
import app.settings.AppSettings
import com.app.imageviewer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog that allows the user to choose different sorting options while choosing to order them in ascending or
 * descending order.
 */

@SuppressLint("InflateParams")
class SortingDialog(context: Context, key: String, defaultValue: Int) {
    init {
        // No parent is passed, since the view gets its container only when setView attaches it to
        // the dialog.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_sorting, null, false)

        // Current preference, used for both the sorting and the order radio groups
        val selectedValue = AppSettings.getInstance(context).readInt(key, defaultValue)

        // Check the radio button matching the current sorting preference
        dialogView.findViewById<RadioGroup>(R.id.sorting_dialog_radio_sorting).apply {
            // Both constants of one field map to the same button, and the order is settled by the
            // second group below. Any value not listed, including an unknown stored number, falls
            // to the random button.
            val selectedId = when (selectedValue) {
                ConfigValues.NAME_ASCENDING, ConfigValues.NAME_DESCENDING -> R.id.sorting_dialog_radio_name
                ConfigValues.SIZE_ASCENDING, ConfigValues.SIZE_DESCENDING -> R.id.sorting_dialog_radio_size
                ConfigValues.LAST_MODIFIED_ASCENDING, ConfigValues.LAST_MODIFIED_DESCENDING -> R.id.sorting_dialog_radio_last_modified
                // The literal 1 matches the 1 + sortOrder that the OK handler saves for date
                // taken.
                1, ConfigValues.DATE_TAKEN_DESCENDING -> R.id.sorting_dialog_radio_date_taken
                ConfigValues.PATH_ASCENDING, ConfigValues.PATH_DESCENDING -> R.id.sorting_dialog_radio_path
                else -> R.id.sorting_dialog_radio_random
            }

            val selectedItem = findViewById<AppCompatRadioButton>(selectedId)
            selectedItem.isChecked = true
        }

        // Check the radio button matching the current order of sorting
        dialogView.findViewById<RadioGroup>(R.id.sorting_dialog_radio_order).apply {
            // Only the five listed descending constants check descending, and every other value,
            // random included, checks ascending.
            val selectedId = when (selectedValue) {
                in listOf(ConfigValues.NAME_DESCENDING, ConfigValues.PATH_DESCENDING, ConfigValues.SIZE_DESCENDING, ConfigValues.DATE_TAKEN_DESCENDING, ConfigValues.LAST_MODIFIED_DESCENDING) -> R.id.sorting_dialog_radio_descending
                else -> R.id.sorting_dialog_radio_ascending
            }

            val selectedItem = findViewById<AppCompatRadioButton>(selectedId)
            selectedItem.isChecked = true
        }

        // Build the dialog
        MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.sort_by)
            setView(dialogView)

            // The groups are read only when OK is pressed, so toggling buttons and then cancelling
            // leaves the stored value unchanged.
            setPositiveButton(R.string.ok) { _, _ ->

                // Get the selected order; descending adds 10 to the sorting value
                val sortOrder = when (dialogView.findViewById<RadioGroup>(R.id.sorting_dialog_radio_order).checkedRadioButtonId) {
                    // For example, size with descending checked saves SIZE_ASCENDING + 10, and
                    // with ascending it saves SIZE_ASCENDING + 0.
                    R.id.sorting_dialog_radio_descending -> 10
                    else -> 0
                }

                val valueToSave = when (dialogView.findViewById<RadioGroup>(R.id.sorting_dialog_radio_sorting).checkedRadioButtonId) {
                    R.id.sorting_dialog_radio_date_taken -> 1 + sortOrder
                    R.id.sorting_dialog_radio_last_modified -> ConfigValues.LAST_MODIFIED_ASCENDING + sortOrder
                    R.id.sorting_dialog_radio_name -> ConfigValues.NAME_ASCENDING + sortOrder
                    R.id.sorting_dialog_radio_path -> ConfigValues.PATH_ASCENDING + sortOrder
                    R.id.sorting_dialog_radio_size -> ConfigValues.SIZE_ASCENDING + sortOrder
                    // Random ignores the order group and saves one fixed value.
                    R.id.sorting_dialog_radio_random -> ConfigValues.RANDOM
                    else -> ConfigValues.NAME_ASCENDING + sortOrder
                }

                AppSettings.getInstance(context).preferences.putInt(key, valueToSave)
            }

            setNegativeButton(R.string.cancel, null)
            val dialog = create()

            // Don't show the dialog if its activity is already finishing
            val baseContext = (dialog.context as ContextWrapper).baseContext
            // The dialog's context is unwrapped to the context it wraps. When that is an Activity
            // that is finishing, the dialog is created but not shown.
            if (baseContext !is Activity || !baseContext.isFinishing) {
                dialog.show()
            }
        }
    }
}
