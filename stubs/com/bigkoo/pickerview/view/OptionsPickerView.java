/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: written from the app's calls. */
package com.bigkoo.pickerview.view;

import java.util.List;

/**
 * A picker over a list of options, one wheel showing each option's text; returnData gives the
 * chosen position to the select listener. Only the first level is built: the app passes null for
 * the second and third.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel wheel;
    private String[] texts = new String[0];

    public OptionsPickerView(Config config) {
        super(config);
        wheel = addWheel();
        wheel.setRange(0, -1); // empty until setPicker
        wheel.setCyclic(config.cyclic);
        wheel.setFormatter(new Wheel.Formatter() {
            @Override
            public String format(int value) {
                return texts[value];
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        texts = texts(options1Items);
        wheel.setRange(0, texts.length - 1);
        wheel.setValue(config.option1);
    }

    @Override
    public void returnData() {
        if (config.optionsSelectListener != null && texts.length > 0) {
            config.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
