/*
 * Holds one department row as four strings with plain getters and setters. Identity is decided by
 * departmentId alone, so two objects with the same id but a different code, name or email are
 * equal and hash alike.
 */
package com.pelratec.mancosa.models;

import java.util.Objects;

public class DepartmentsModel {

    /**
     * The key of the row: equals and hashCode read only this field and ignore the other three.
     */
    private String departmentId;
    private String departmentCode;
    private String department;
    private String departmentEmail;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentEmail() {
        return departmentEmail;
    }

    public void setDepartmentEmail(String departmentEmail) {
        this.departmentEmail = departmentEmail;
    }

    // DepartmentsActivity merges two freshly read lists with List.contains, so two reads of the
    // same department row must be equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DepartmentsModel)) return false;
        return Objects.equals(departmentId, ((DepartmentsModel) o).departmentId);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps it consistent with equals, where two
        // null ids count as equal.
        return Objects.hashCode(departmentId);
    }
}
