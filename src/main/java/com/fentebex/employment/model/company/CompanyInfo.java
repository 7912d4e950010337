/*
 * Holds one company record as private fields with getter and setter pairs, plus a session_id that
 * the nested CompanyInfo inside CompanyBaseMsgResult lacks. CompanyLoginResult uses this top-level
 * class as its data type, so a session_id value can travel with that result. The accessors only
 * read or overwrite one field each, with no validation, defaulting or copying.
 */
package com.fentebex.employment.model.company;

public class CompanyInfo {
    /**
     * id and user_id are int and read 0 when unset; every other field is a String that reads null
     * until set.
     */
    private int id;
    private int user_id;
    private String icon_url;
    private String del_flag;
    private String legal_person;
    private String enterprise_number;
    private String address;
    private String enterprise_introduce;
    /**
     * create_time, update_time and found_date are kept as given; nothing parses them or checks
     * their format or order.
     */
    private String create_time;
    private String cr_name;
    private String enterprise_nature;
    private String cp_name;
    /**
     * people_number and registered_capital are text, so convert them before any numeric comparison
     * or arithmetic.
     */
    private String people_number;
    private String registered_capital;
    private String enterprise_email;
    private String valid;
    private String update_time;
    private String enterprise_phone;
    private String enterprise_name;
    private String type;
    private String operation;
    private String license_url;

    private String found_date;

    /**
     * Only this top-level class carries session_id. Copying a record to or from the nested
     * CompanyInfo in CompanyBaseMsgResult has to handle this field separately, since that class
     * has no place for it.
     */
    private String session_id;

    /**
     * Returns null until setSession_id is called; nothing here generates or clears the value.
     */
    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * The remaining pairs match the nested CompanyInfo in CompanyBaseMsgResult field for field,
     * apart from session_id. The two are still separate types, so a value of one cannot be
     * assigned to a variable of the other.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getEnterprise_number() {
        return enterprise_number;
    }

    public void setEnterprise_number(String enterprise_number) {
        this.enterprise_number = enterprise_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEnterprise_introduce() {
        return enterprise_introduce;
    }

    public void setEnterprise_introduce(String enterprise_introduce) {
        this.enterprise_introduce = enterprise_introduce;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCr_name() {
        return cr_name;
    }

    public void setCr_name(String cr_name) {
        this.cr_name = cr_name;
    }

    public String getEnterprise_nature() {
        return enterprise_nature;
    }

    public void setEnterprise_nature(String enterprise_nature) {
        this.enterprise_nature = enterprise_nature;
    }

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getPeople_number() {
        return people_number;
    }

    public void setPeople_number(String people_number) {
        this.people_number = people_number;
    }

    public String getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(String registered_capital) {
        this.registered_capital = registered_capital;
    }

    public String getEnterprise_email() {
        return enterprise_email;
    }

    public void setEnterprise_email(String enterprise_email) {
        this.enterprise_email = enterprise_email;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getEnterprise_phone() {
        return enterprise_phone;
    }

    public void setEnterprise_phone(String enterprise_phone) {
        this.enterprise_phone = enterprise_phone;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getLicense_url() {
        return license_url;
    }

    public void setLicense_url(String license_url) {
        this.license_url = license_url;
    }

    public String getFound_date() {
        return found_date;
    }

    public void setFound_date(String found_date) {
        this.found_date = found_date;
    }
}
