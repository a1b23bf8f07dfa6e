/*
 * Updates the note counter to "(length/120)" after every edit, and leaves it unchanged when the
 * Editable is null or the text is longer than 120.
 */
package com.zalravo.certificate.shipmanage

import android.text.Editable
import android.text.TextWatcher
import com.zalravo.certificate.databinding.ManageShipNewActivityBinding

internal class NoteTextWatcher(private val binding: ManageShipNewActivityBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (s == null || s.length > 120) return
        // For example, 37 characters show "(37/120)" and an empty note shows "(0/120)".
        binding.sizeTv.text = "(" + s.length + "/120)"
    }

}
