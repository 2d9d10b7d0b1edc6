package com.evviria.evviria.view.contract;

import com.evviria.evviria.bean.TeacherCertEntity;

/**
 * Receives the teacher's certificates, or an error text.
 */
public interface TeacherCertView {
    public void showCertificates(TeacherCertEntity certEntity);
    public void showMessage(String msg);
}
