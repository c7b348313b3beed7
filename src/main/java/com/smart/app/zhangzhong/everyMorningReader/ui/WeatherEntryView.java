/*
 * Floating entry button with a close button, inflated into this frame. Closing hides the entry: it
 * turns half transparent, can no longer be dragged, and slides partly past the edge it is docked
 * to. Unhiding restores it at that edge, fully opaque and draggable. updateEntryWidget applies the
 * current hidden state, and it reruns without animation on every layout change of the entry, so
 * the position holds across relayouts.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.databinding.EmrWeatherEntryViewBinding;

import applog.AppLogger;

public class WeatherEntryView extends FrameLayout implements View.OnClickListener {
    private EmrWeatherEntryViewBinding binding;
    /**
     * Starts shown, so the first layout pass puts the entry at its edge with the close button
     * visible.
     */
    private boolean hidden = false;

    public WeatherEntryView(@NonNull Context context) {
        super(context);
        binding = EmrWeatherEntryViewBinding.inflate(LayoutInflater.from(context), this);

        binding.btnClose.setOnClickListener(this);
        // Re-applies the state after each layout of the entry, so the translation follows its
        // current min and max bounds. This path never animates.
        binding.btnEntry.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateEntryWidget(false);
            }
        });
    }

    private void updateEntryWidget(boolean anim) {
        // The docking side decides which bound, min or max, is used below.
        final boolean isLeftSide = binding.btnEntry.isLeftSide();
        AppLogger.debugFormat("WeatherEntryView", "updateEntryWidgetTx isLeftSide[%s]", isLeftSide);

        if (this.hidden) {
            binding.btnClose.setVisibility(View.GONE);
            binding.btnEntry.setDraggable(false);

            // Push the entry partly off screen towards the side it is docked on
            int minusTx = getResources().getDimensionPixelSize(R.dimen.emr_weather_entry_view_width);
            float targetTx;
            if (isLeftSide) {
                targetTx = binding.btnEntry.getMinTx() - minusTx * 0.66f;
            } else {
                targetTx = binding.btnEntry.getMaxTx() + minusTx * 0.66f;
            }

            // The animated path is used by the close click. The layout listener always uses the
            // immediate path.
            if (anim) {
                binding.btnEntry.animate()
                        .alpha(0.5f)
                        .translationX(targetTx)
                        .setDuration(200)
                        .start();
            } else {
                binding.btnEntry.setAlpha(0.5f);
                binding.btnEntry.setTranslationX(targetTx);
            }
        } else {
            binding.btnClose.setVisibility(View.VISIBLE);
            // When shown, the entry snaps back to the bound on its docking side.
            binding.btnEntry.setTranslationX(isLeftSide ? binding.btnEntry.getMinTx() : binding.btnEntry.getMaxTx());
            binding.btnEntry.setAlpha(1f);
            binding.btnEntry.setDraggable(true);
        }
    }

    public void setHidden(boolean hidden, boolean anim) {
        AppLogger.debugFormat("WeatherEntryView", "setHidden %s -> %s", this.hidden, hidden);
        // Does nothing when the state is unchanged, so repeated calls do not restart the animation
        // or reset the position.
        if (hidden != this.hidden) {
            this.hidden = hidden;
            updateEntryWidget(anim);
        }

    }

    @Override
    public void onClick(View v) {
        AppLogger.debugFormat("WeatherEntryView", "onClick [%s]", v);
        // Only the close button is handled here; it hides the entry with animation.
        if (v == binding.btnClose) {
            setHidden(true, true);
        }

    }

    public View getCloseBtn() {
        return binding.btnClose;
    }

    public View getEntryBtn() {
        return binding.btnEntry;
    }
}
