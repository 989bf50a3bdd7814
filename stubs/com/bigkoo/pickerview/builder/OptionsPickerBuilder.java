/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Builds an OptionsPickerView. Centred labels change only the library's look: accepted without effect. */
public class OptionsPickerBuilder {

    private final BasePickerView.Config config = new BasePickerView.Config();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config.context = context;
        config.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        config.layoutRes = res;
        config.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        config.bgColor = bgColorWheel;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        config.contentTextSize = textSize;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /** Only the first level is built, so only the first flag counts. */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        config.cyclic = cyclic1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        config.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    /** true (the default): show in a dialog; false: over the activity's content. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        config.dialog = isDialog;
        return this;
    }

    /** Text of the cancel button of the built-in bar (used when there is no custom layout). */
    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        config.cancelText = textContentCancel;
        return this;
    }

    /** Text of the confirm button of the built-in bar (used when there is no custom layout). */
    public OptionsPickerBuilder setSubmitText(String textContentConfirm) {
        config.submitText = textContentConfirm;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
