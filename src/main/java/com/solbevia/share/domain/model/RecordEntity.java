/*
 * Carries one page-visit tracking record: enter and leave times, the parent module code, the
 * module id, and a device id. Built only through its five-argument constructor. The getters and
 * setters use camelCase names over snake_case fields.
 */
package com.solbevia.share.domain.model;

/**
 * 打点记录
 */

public class RecordEntity {

    private String enter_time;//	String(10)	是		页面进入时间
    private String leave_time;//	String(10)	是		页面离开时间
    private int owner_module;//		int		是		父模块Code
    private String module_id;//		String(32)	是		分类模块ID
    private String app_uuid;//		String	是		设备id号统一ID

    /**
     * Arguments are stored in the order given, with no checks: enter time, leave time, owner
     * module code, module id, device id.
     */
    public RecordEntity(String enter_time, String leave_time, int owner_module, String module_id, String app_uuid) {
        this.enter_time = enter_time;
        this.leave_time = leave_time;
        this.owner_module = owner_module;
        this.module_id = module_id;
        this.app_uuid = app_uuid;
    }

    public String getEnterTime() {
        return enter_time;
    }

    public String getAppUuid() {
        return app_uuid;
    }

    public void setAppUuid(String appUuid) {
        this.app_uuid = appUuid;
    }

    public void setEnterTime(String enterTime) {
        this.enter_time = enterTime;
    }

    public String getLeaveTime() {
        return leave_time;
    }

    public void setLeaveTime(String leaveTime) {
        this.leave_time = leaveTime;
    }

    public int getOwnerModule() {
        return owner_module;
    }

    public void setOwnerModule(int ownerModule) {
        this.owner_module = ownerModule;
    }

    public String getModuleId() {
        return module_id;
    }

    public void setModuleId(String moduleId) {
        this.module_id = moduleId;
    }

    /**
     * Prints all five fields with strings in single quotes, e.g. owner_module=2 and
     * module_id='abc'; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "RecordEntity{" +
                "enter_time='" + enter_time + '\'' +
                ", leave_time='" + leave_time + '\'' +
                ", owner_module=" + owner_module +
                ", module_id='" + module_id + '\'' +
                ", app_uuid='" + app_uuid + '\'' +
                '}';
    }
}
