package com.valvolin.fam.register.result;

import com.valvolin.fam.register.data.DesignerPage;
import java.util.List;

/**
 * Holds one page of the designer list ("data").
 */
public class DesignerListResult {

    private List<DesignerPage> designerList;

    public List<DesignerPage> getDesignerList() {
        return designerList;
    }
}
