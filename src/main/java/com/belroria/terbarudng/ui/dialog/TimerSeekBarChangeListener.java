package com.belroria.terbarudng.ui.dialog;

import android.widget.SeekBar;

/**
 * Keeps the timer dialog's minute label in step with its seek bar.
 */
class TimerSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final TimerDialog dialog;

    TimerSeekBarChangeListener(TimerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every change, from the user or from code, so a programmatic setProgress also
        // updates the label.
        dialog.updateLabel(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
