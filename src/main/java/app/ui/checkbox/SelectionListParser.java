/*
 * Computes the next list of selected values for a multi-choice setting: it splits the stored
 * ';'-separated string, then adds or removes one value according to the checked flag.
 */
package app.ui.checkbox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionListParser {

    /**
     * Example: current "a;b" with value "c" checked gives [a, b, c], and value "a" unchecked gives
     * [b]. currentValue must not be null. An empty current value with checked set returns a
     * fixed-size list holding only the new value.
     */
    public List<String> updateSelection(String currentValue, String valueToApply, boolean isChecked) {
        if(currentValue.isEmpty() && isChecked) return Arrays.asList(valueToApply);
        List<String> newValues = new ArrayList<>(Arrays.asList(currentValue.split(";")));
        // remove deletes only the first match, so a value stored twice stays selected after one
        // uncheck.
        boolean isSelected = newValues.contains(valueToApply);

        if (isChecked && !isSelected) {
            // Agregar valor si no estaba
            newValues.add(valueToApply);
        } else if (!isChecked && isSelected) {
            // Remover valor si está presente
            newValues.remove(valueToApply);
        }

        return newValues;
    }
}
