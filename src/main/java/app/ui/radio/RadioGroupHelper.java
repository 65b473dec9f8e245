/*
 * Keeps one checked radio per group by scanning the radio bindings kept in ListenerRegistry and
 * unchecking the others.
 */
package app.ui.radio;

import app.bridge4.ListenerRegistry;
import app.cache2.ViewTags;
import app.core2.ActionBinding;
import support.text.Strings.StringDecoder;

import java.util.List;

public class RadioGroupHelper {

    /**
     * Unchecks every radio other than current that is checked and whose group name equals
     * groupName, ignoring case; radios without a group name are never touched.
     */
    public void uncheckOthers(String groupName, RadioTab current) {
        ListenerRegistry registry = ListenerRegistry.instance;
        int segmentSeed = StringDecoder.segmentSeed();
        List<ActionBinding> actions = registry.getListeners(StringDecoder.decodeSegment(
                segmentSeed * 4 % segmentSeed == 0 ? "" : StringDecoder.decodeSpan(5, 26, ""), 47, 3));
        // No bindings under that key means there is nothing to uncheck.
        if(actions == null) return;

        for(ActionBinding action : actions) {
            // only bindings registered by radio elements
            if (action.type != 7) continue;
            RadioTab cbTab = (RadioTab) ViewTags.getBoundItem(action.view);
            boolean match = cbTab != null
                    && cbTab != current
                    && ((RadioTabView) cbTab.widget).isChecked()
                    && cbTab.getGroupName() != null
                    && cbTab.getGroupName().equalsIgnoreCase(groupName);

            if (!match) continue;
            ((RadioTabView) cbTab.widget).setChecked(false);
        }
    }
}
