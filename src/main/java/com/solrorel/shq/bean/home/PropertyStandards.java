/*
 * Pairs a property name with a standard name as two plain strings, both null until set; unlike the
 * other beans here, it is not Serializable.
 */
package com.solrorel.shq.bean.home;

public class PropertyStandards {
    private String propertyName ;
    private String standardName ;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
