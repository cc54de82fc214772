/*
 * Holds one saving record's date, number, lot and group as unchecked Strings, each with a matching
 * getter and setter.
 */
package com.x3.lotterySaving;

public class SavingCatalogAward {
    /**
     * Public fields can also be set directly, skipping the setters; each is null until assigned.
     */
    public String    saving_date;
    public String saving_no;
    public String saving_lot;
    public String saving_group;

    public String getSaving_date() {
        return saving_date;
    }

    public void setSaving_date(String saving_date) {
        this.saving_date = saving_date;
    }


    public String getSaving_no() {
        return saving_no;
    }

    public void setSaving_no(String saving_no) {
        this.saving_no = saving_no;
    }

    public String getSaving_lot() {
        return saving_lot;
    }

    public void setSaving_lot(String saving_lot) {
        this.saving_lot = saving_lot;
    }

    public String getSaving_group() {
        return saving_group;
    }

    public void setSaving_group(String saving_group) {
        this.saving_group = saving_group;
    }
}
