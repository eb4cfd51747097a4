/*
 * Holds the detail of one project as Gson reads it from JSON. Each field is bound to a snake_case
 * key by @SerializedName, so Java names can differ from wire names: bid_name fills bidder,
 * people_group fills crowd, and sickness_name fills diseaseName. Besides the flat text fields it
 * carries two nested lists: ProjectCenter entries, declared below, and FileEntity attachments. The
 * class has only the implicit no-argument constructor, so an instance starts empty and is filled
 * by Gson or by the setters, in any order.
 */
package com.solbevia.share.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 项目详情
 */

public class ProjectDetailEntity {
    /**
     * Keys missing from the JSON leave String and List fields null and boolean fields false, so
     * any getter here may return null rather than an empty string or list.
     */
    @SerializedName("project_id")
    private String projectId;//	项目ID
    @SerializedName("sickness_name")
    private String diseaseName;//	适应症名称
    @SerializedName("sickness_type")
    private String diseaseType;//	适应症分类
    /**
     * Read as a JSON boolean, true or false per the field's note; an absent key also gives false,
     * which cannot be told apart from an explicit false.
     */
    @SerializedName("sickness_status")
    private boolean diseaseStatus;//	适应症状态(true/false)
    @SerializedName("drug_name")
    private String drugName;//	药物名称
    @SerializedName("bid_name")
    private String bidder;//	申办方名称
    @SerializedName("experiment_title")
    private String experimentTitle;//	试验题目
    /**
     * Kept as the raw text sent by the server with no parsing, so code that sorts or compares
     * dates must parse it first.
     */
    @SerializedName("end_time")
    private String endTime;//	试验结束日期
    @SerializedName("people_group")
    private String crowd;//	人群
    @SerializedName("experimental_stage")
    private String experimentalStage;//	试验分期
    @SerializedName("study_design")
    private String researchDesign;//	研究设计
    @SerializedName("test_flow")
    private String testProcess;//	试验流程
    @SerializedName("inclusion_criteria")
    private String selectionCriteria;//	入选标准
    @SerializedName("exclude_criteria")
    private String excludeCriteria;//	排除标准
    @SerializedName("point_criteria")
    private String pointCriteria;//	终点标准
    @SerializedName("check_project")
    private String checkProject;//	检查项目
    /**
     * The amount stays as text, shown as sent; it must be parsed before any arithmetic, and
     * parsing throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("subsidy_amount")
    private String subsidyAmount;//	补助金额
    @SerializedName("other_benefit")
    private String otherBenefit;//	其他病人待遇
    /**
     * Uses the same collection_status key as QuestionEntity.Quetion and StudyEntity.StudyDetail;
     * setCollectionStatus changes only this in-memory copy, and reads see that value until the
     * record is parsed again.
     */
    @SerializedName("collection_status")
    private boolean collectionStatus;//是否收藏
    @SerializedName("research_drug_profile")
    private String researchDrugProfile;//药理研究时间


    /**
     * The wire key is the generic "list"; getList hands back the stored reference itself, so
     * adding to or removing from the returned list changes this entity.
     */
    @SerializedName("list")
    private List<ProjectCenter> list;//	项目中心列表

    /**
     * Null when the JSON has no file_list key, so loops over getFileList need a null check first.
     */
    @SerializedName("file_list")
    private List<FileEntity> fileList;//	附件列表

    public boolean isCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(boolean collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public String getResearchDrugProfile() {
        return researchDrugProfile;
    }

    public void setResearchDrugProfile(String researchDrugProfile) {
        this.researchDrugProfile = researchDrugProfile;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ProjectCenter> getList() {
        return list;
    }

    public void setList(List<ProjectCenter> list) {
        this.list = list;
    }

    public List<FileEntity> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiseaseType() {
        return diseaseType;
    }

    public void setDiseaseType(String diseaseType) {
        this.diseaseType = diseaseType;
    }

    public boolean isDiseaseStatus() {
        return diseaseStatus;
    }

    public void setDiseaseStatus(boolean diseaseStatus) {
        this.diseaseStatus = diseaseStatus;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public String getExperimentTitle() {
        return experimentTitle;
    }

    public void setExperimentTitle(String experimentTitle) {
        this.experimentTitle = experimentTitle;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public String getExperimentalStage() {
        return experimentalStage;
    }

    public void setExperimentalStage(String experimentalStage) {
        this.experimentalStage = experimentalStage;
    }

    public String getResearchDesign() {
        return researchDesign;
    }

    public void setResearchDesign(String researchDesign) {
        this.researchDesign = researchDesign;
    }

    public String getTestProcess() {
        return testProcess;
    }

    public void setTestProcess(String testProcess) {
        this.testProcess = testProcess;
    }

    public String getSelectionCriteria() {
        return selectionCriteria;
    }

    public void setSelectionCriteria(String selectionCriteria) {
        this.selectionCriteria = selectionCriteria;
    }

    public String getExcludeCriteria() {
        return excludeCriteria;
    }

    public void setExcludeCriteria(String excludeCriteria) {
        this.excludeCriteria = excludeCriteria;
    }

    public String getPointCriteria() {
        return pointCriteria;
    }

    public void setPointCriteria(String pointCriteria) {
        this.pointCriteria = pointCriteria;
    }

    public String getCheckProject() {
        return checkProject;
    }

    public void setCheckProject(String checkProject) {
        this.checkProject = checkProject;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public String getOtherBenefit() {
        return otherBenefit;
    }

    public void setOtherBenefit(String otherBenefit) {
        this.otherBenefit = otherBenefit;
    }

    /**
     * One trial center inside a project; being a static nested class, Gson can build it without an
     * enclosing ProjectDetailEntity instance.
     */
    public static class ProjectCenter {
        @SerializedName("project_center_id")
        private String projectCenterId;//	项目中心侧Id
        @SerializedName("city")
        private String city;//	城市名称
        @SerializedName("center_name")
        private String centerName;//	中心名称
        @SerializedName("pi")
        private String pi;	//	责任人
        /**
         * Per its note "0" means not started and "1" means started; being a String, it is checked
         * with "1".equals(getStartedStatus()), which also copes with null.
         */
        @SerializedName("started_status")
        private String startedStatus;//		是否已启动(0为否，1为是)
        /**
         * The recruit count arrives as text; Integer.parseInt is needed before any arithmetic and
         * throws NumberFormatException on null or non-numeric text.
         */
        @SerializedName("recruit")
        private String recruit;	//	招募人数

        public String getRecruit() {
            return recruit;
        }

        public void setRecruit(String recruit) {
            this.recruit = recruit;
        }

        public String getProjectCenterId() {
            return projectCenterId;
        }

        public void setProjectCenterId(String projectCenterId) {
            this.projectCenterId = projectCenterId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCenterName() {
            return centerName;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public String getPi() {
            return pi;
        }

        public void setPi(String pi) {
            this.pi = pi;
        }

        public String getStartedStatus() {
            return startedStatus;
        }

        public void setStartedStatus(String startedStatus) {
            this.startedStatus = startedStatus;
        }
    }
}
