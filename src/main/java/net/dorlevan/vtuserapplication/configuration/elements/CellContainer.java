/*
 * Gives indexed access to a container's cells and to how many there are.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public interface CellContainer {

    ConfigurationVisualItemVTCell getCell(int cellIndex);

    int getCellsCount();
}
