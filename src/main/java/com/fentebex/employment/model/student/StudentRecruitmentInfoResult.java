/*
 * Holds the full detail of one recruitment posting as seen by a student: code, msg and a single
 * Data object. Besides the posting's own text (title, ask, describe, position_work, salary_range,
 * education, recruitment_age), it carries the enterprise's name, nature, operation and people
 * count, plus the int codes delivery_status and collection_status and a resume_id. Values are
 * filled from JSON by field name and the accessors only copy them, so a renamed field silently
 * stays at its default.
 */
package com.fentebex.employment.model.student;

/**
 * 招聘信息反串行化结果
 */
public class StudentRecruitmentInfoResult {

    public int code;
    public String msg;
    /**
     * Null when the reply has no data object; read it only after checking.
     */
    public Data data;

    public class Data {


        /**
         * recruitment_age and salary_range are strings, so ranges arrive already formatted and are
         * never parsed into numbers here.
         */
        private String recruitment_age;
        private String education;
        private String title;
        private String salary_range;
        /**
         * enterprise_id is the only numeric link to the company record; the other company details
         * come inline as text.
         */
        private int enterprise_id;
        /**
         * people_number is an int for the posting, while enterprise_people_number below is a
         * string; the two are not interchangeable.
         */
        private int people_number;
        private String ask;
        /**
         * release_time is kept as the server's string.
         */
        private String release_time;
        private String position_work;
        private String enterprise_name;
        /**
         * delivery_status and collection_status are raw int codes that read as 0 when absent;
         * nothing here gives meaning to their values.
         */
        private int delivery_status;
        private String enterprise_nature;
        private String operation;
        private String enterprise_people_number;
        private int collection_status;
        /**
         * describe and ask hold long free text as sent, with no trimming or length limit in this
         * class.
         */
        private String describe;
        /**
         * resume_id is an int, so a missing key and a real 0 look the same.
         */
        private int resume_id;

        public String getRecruitment_age() {
            return recruitment_age;
        }

        public void setRecruitment_age(String recruitment_age) {
            this.recruitment_age = recruitment_age;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSalary_range() {
            return salary_range;
        }

        public void setSalary_range(String salary_range) {
            this.salary_range = salary_range;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getPosition_work() {
            return position_work;
        }

        public void setPosition_work(String position_work) {
            this.position_work = position_work;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getEnterprise_nature() {
            return enterprise_nature;
        }

        public void setEnterprise_nature(String enterprise_nature) {
            this.enterprise_nature = enterprise_nature;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getEnterprise_people_number() {
            return enterprise_people_number;
        }

        public void setEnterprise_people_number(String enterprise_people_number) {
            this.enterprise_people_number = enterprise_people_number;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getCollection_status() {
            return collection_status;
        }

        public void setCollection_status(int collection_status) {
            this.collection_status = collection_status;
        }

        public int getDelivery_status() {
            return delivery_status;
        }

        public void setDelivery_status(int delivery_status) {
            this.delivery_status = delivery_status;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public int getResume_id() {
            return resume_id;
        }

        public void setResume_id(int resume_id) {
            this.resume_id = resume_id;
        }
    }
}
