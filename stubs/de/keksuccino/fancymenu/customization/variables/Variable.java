// Stand-in for FancyMenu's Variable: a named text value.
package de.keksuccino.fancymenu.customization.variables;

/**
 * A FancyMenu variable.
 *
 * @param name  the name
 * @param value the value
 */
public record Variable(String name, String value) {
}
