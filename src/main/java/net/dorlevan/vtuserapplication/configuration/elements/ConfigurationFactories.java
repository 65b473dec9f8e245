/*
 * Registration runs at most once per process: the first call sets a static flag and then registers
 * the generic container as the fallback. After that it calls register() on each component, map
 * element and process function class. As the panel's register() shows, each call adds a factory
 * keyed by an upper-cased summary, which later turns a matching node into that class. Nodes read
 * before this call gets a factory miss and become plain or default components, so it has to run
 * before any configuration is transformed.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

/**
 * Registers the factory of every visual component, map element and process function kind, so
 * that nodes and function definitions read from a configuration become their own classes.
 * Components of any other kind become generic containers.
 */
public final class ConfigurationFactories {

    /**
     * Set to true before any register() runs and never cleared, so a register() that throws still
     * leaves it true and later calls do not retry.
     */
    private static boolean registered;

    /**
     * Only static members, so no instances.
     */
    private ConfigurationFactories() {
    }

    /**
     * Synchronized on the class, so a concurrent second caller waits for the first to finish and
     * then returns at the flag check.
     */
    public static synchronized void registerAll() {
        if (registered) {
            return;
        }
        registered = true;

        // The fallback factory goes in before any keyed factory.
        ConfigurationVisualComponentContainer.registerAsDefault();
        // Each of these registers one factory under its own summary key.
        ConfigurationVisualComponentComboBox.register();
        ConfigurationVisualComponentVTButton.register();
        ConfigurationVisualComponentVTCheckbox.register();
        ConfigurationVisualComponentVTDataGrid.register();
        ConfigurationVisualComponentVTDataGridEmpty.register();
        ConfigurationVisualComponentVTDataGridHeader.register();
        ConfigurationVisualComponentVTDataGridRow.register();
        ConfigurationVisualComponentVTFramedPanel.register();
        ConfigurationVisualComponentVTHTMLArea.register();
        ConfigurationVisualComponentVTHidden.register();
        ConfigurationVisualComponentVTImage.register();
        ConfigurationVisualComponentVTInput.register();
        ConfigurationVisualComponentVTLibrary.register();
        ConfigurationVisualComponentVTLineBreak.register();
        ConfigurationVisualComponentVTLink.register();
        ConfigurationVisualComponentVTList.register();
        ConfigurationVisualComponentVTLogicalContainer.register();
        ConfigurationVisualComponentVTMap.register();
        ConfigurationVisualComponentVTPanel.register();
        ConfigurationVisualComponentVTPassword.register();
        ConfigurationVisualComponentVTPopup.register();
        ConfigurationVisualComponentVTProgressBar.register();
        ConfigurationVisualComponentVTRadioButton.register();
        ConfigurationVisualComponentVTSelector.register();
        ConfigurationVisualComponentVTSlidePanel.register();
        ConfigurationVisualComponentVTStaticTable.register();
        ConfigurationVisualComponentVTText.register();
        ConfigurationVisualComponentVTTextArea.register();
        ConfigurationVisualComponentVTVideo.register();
        ConfigurationVisualComponentVTWidget.register();
        // Map and selector elements register through the same call shape as the components above.
        ConfigurationElementVTItemSelector.register();
        ConfigurationElementVTMapMarker.register();
        ConfigurationElementVTMapRoute.register();

        // Factories for process function definitions, as opposed to visual nodes.
        ConfigurationProcessFunctionVTArray.register();
        ConfigurationProcessFunctionVTBranch.register();
        ConfigurationProcessFunctionVTCache.register();
        ConfigurationProcessFunctionVTCallAPI.register();
        ConfigurationProcessFunctionVTDumpStorage.register();
        ConfigurationProcessFunctionVTMath.register();
        ConfigurationProcessFunctionVTService.register();
        ConfigurationProcessFunctionVTStringUtils.register();
        ConfigurationProcessFunctionVTTrackingUtils.register();
    }
}
