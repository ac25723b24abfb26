/*
 * Top-level container for a match-list result. It groups a MetaModel of counts, an AllMatchesModel
 * with the matches, an int status and a poweredBy String. Fields are package-private, references
 * start null, and status reads 0 until set.
 */
package com.quadelix.livecricscore.new_api_models.matches_list;

public class GetAllMatchesModel {
    MetaModel meta;
    AllMatchesModel matchList;
    int status;
    String poweredBy;

    public MetaModel getMeta() {
        return meta;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public AllMatchesModel getMatchList() {
        return matchList;
    }

    public void setMatchList(AllMatchesModel matchList) {
        this.matchList = matchList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPoweredBy() {
        return poweredBy;
    }

    public void setPoweredBy(String poweredBy) {
        this.poweredBy = poweredBy;
    }
}
