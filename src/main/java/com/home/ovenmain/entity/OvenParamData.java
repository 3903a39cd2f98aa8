/*
 * Read-only holder of a parameter's name; nothing here sets it.
 */
package com.home.ovenmain.entity;

/**
 * A named oven parameter, listed by FunctionAdapter.
 */
public class OvenParamData {
    private String name;

    public String getName() {
        return name;
    }
}
