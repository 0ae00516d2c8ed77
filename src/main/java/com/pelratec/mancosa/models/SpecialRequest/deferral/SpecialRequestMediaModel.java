/*
 * Plain mutable holder for one media item's details: a local path, a server path, script type,
 * module id, description, document type and type id, a display name and an integer server id. Each
 * value is kept through a getter and setter pair with no checks, conversion or derived values, so
 * whatever a caller stores is returned unchanged. Nothing here depends on call order, and any
 * setter may run at any time or more than once.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral;

public class SpecialRequestMediaModel {
    /**
     * Each of these five strings stays null until its setter runs, and setters store null or empty
     * values as given.
     */
    private String localMediaPath, serverMediaPath, typeOfScript, moduleId, docDescription;

    private String documentType;
    private String documentTypeId;

    public int getDocumentServerId() {
        return documentServerId;
    }

    public void setDocumentServerId(int documentServerId) {
        this.documentServerId = documentServerId;
    }

    /**
     * This is a primitive int, so before setDocumentServerId is called the getter returns 0 rather
     * than null.
     */
    private int documentServerId;


    public String getDocumentDisplayName() {
        return documentDisplayName;
    }

    public void setDocumentDisplayName(String documentDisplayName) {
        this.documentDisplayName = documentDisplayName;
    }

    private String documentDisplayName;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getLocalMediaPath() {
        return localMediaPath;
    }

    public void setLocalMediaPath(String localMediaPath) {
        this.localMediaPath = localMediaPath;
    }

    public String getServerMediaPath() {
        return serverMediaPath;
    }

    public void setServerMediaPath(String serverMediaPath) {
        this.serverMediaPath = serverMediaPath;
    }

    public String getTypeOfScript() {
        return typeOfScript;
    }

    public void setTypeOfScript(String typeOfScript) {
        this.typeOfScript = typeOfScript;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }
}
