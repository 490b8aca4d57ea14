/*
 * Round-robin cursor: next advances a counter, and getCurrent wraps it modulo the list size.
 */
package com.example.multiads;

import java.util.ArrayList;

class IndexManager {
    /**
     * Starts at -1 so the first next() yields position 0.
     */
    private int index = -1;
    private ArrayList<String> ids;

    IndexManager(ArrayList<String> ids) {
        this.ids = ids;
    }

    public int getCurrent() {
        // An empty list makes this throw ArithmeticException, because it divides by zero.
        return index % ids.size();
    }

    public void next() {
        index++;
    }
}
