/*
 * Checks that ClientWrapper's FancyMenu variable calls keep set values and drop removed ones
 * across a reload by initFMVariable, and that a cleared store reloads empty.
 */
package com.obvovik.kjsutils.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ClientWrapperTest {
    @Test
    void variablesAreSetRemovedClearedAndReloadedFromTheCache() {
        // Starting from a cleared store keeps variables from earlier runs out of the assertions.
        ClientWrapper.ClearAllFMVariable();
        ClientWrapper.SetFMVariable("a", "1");
        ClientWrapper.SetFMVariable("b", "2");
        ClientWrapper.RemoveFMVariable("b");
        ClientWrapper.initFMVariable();
        assertEquals("1", ClientWrapper.getFMVariable("a").value());
        assertTrue(ClientWrapper.existFMVariable("a"));
        assertFalse(ClientWrapper.existFMVariable("b"));
        assertNull(ClientWrapper.getFMVariable("b"));

        ClientWrapper.ClearAllFMVariable();
        ClientWrapper.initFMVariable();
        assertFalse(ClientWrapper.existFMVariable("a"));
    }
}
