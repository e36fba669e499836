package com.obvovik.kjsutils.kubejs;

import de.keksuccino.fancymenu.customization.variables.Variable;
import de.keksuccino.fancymenu.customization.variables.VariableHandler;

/**
 * Static pass-throughs to FancyMenu's VariableHandler. Plugin binds this class only on the client
 * and only when FancyMenu is loaded.
 */
public class ClientWrapper {
    /**
     * To set a FancyMenu Variable.
     * <p>If the variable not exist, it will be created.
     *
     * @param name  the variable name
     * @param value the variable value
     */
    public static void SetFMVariable(String name, String value) {
        VariableHandler.setVariable(name, value);
    }

    /**
     * To remove a FancyMenu Variable.
     * <p>If the variable not exist, it will be skip it.
     *
     * @param name the variable name
     */
    public static void RemoveFMVariable(String name) {
        VariableHandler.removeVariable(name);
    }

    /**
     * To get a FancyMenu Variable.
     * <p>If the variable not exist, it will be return null.
     *
     * @param name the variable name
     */
    public static Variable getFMVariable(String name) {
        // Per the doc above, a missing name returns null, so scripts should check existFMVariable
        // first or test for null.
        return VariableHandler.getVariable(name);
    }

    /**
     * To check the FancyMenu Variable is exist or not.
     *
     * @param name the variable name
     * @return the variable is exist or not
     */
    public static boolean existFMVariable(String name) {
        return VariableHandler.variableExists(name);
    }

    /**
     * To Init the FancyMenu Variable cache file.
     */
    public static void initFMVariable() {
        VariableHandler.init();
    }

    /**
     * To Clear all FancyMenu Variables.
     */
    public static void ClearAllFMVariable() {
        VariableHandler.clearVariables();
    }
}
