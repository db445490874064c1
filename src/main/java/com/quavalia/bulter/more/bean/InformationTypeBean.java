/*
 * Holds an information type's id and name as strings with plain getters and setters.
 */
package com.quavalia.bulter.more.bean;

public final class InformationTypeBean {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * type_id is printed without quotes, unlike type_name.
     */
    @Override
    public String toString() {
        return "InformationTypeBean{" +
                "type_id=" + typeId +
                ", type_name='" + typeName + '\'' +
                '}';
    }
}
