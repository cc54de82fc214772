/*
 * Holds a saving date, lot and award as Strings with plain getters and setters; nothing is
 * validated or parsed.
 */
package com.x3.lotterySaving;

public class SavingCatalogCheck {

    /**
     * Package-private fields, each null until its setter runs.
     */
    String saving_date,saving_lot,saving_award;

    public String getSaving_date() {
        return saving_date;
    }

    public void setSaving_date(String saving_date) {
        this.saving_date = saving_date;
    }

    public String getSaving_lot() {
        return saving_lot;
    }

    public void setSaving_lot(String saving_lot) {
        this.saving_lot = saving_lot;
    }

    public String getSaving_award() {
        return saving_award;
    }

    public void setSaving_award(String saving_award) {
        this.saving_award = saving_award;
    }
}
