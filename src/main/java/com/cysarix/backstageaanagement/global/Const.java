/*
 * Holds one process-wide, mutable list of selected students that any class can read or change;
 * nothing here ever clears it.
 */
package com.cysarix.backstageaanagement.global;

import com.cysarix.backstageaanagement.ui.student.model.FindStudentListInfo;

import java.util.ArrayList;
import java.util.List;

public class Const {

    public static List<FindStudentListInfo.DataListBean> studentSelectList = new ArrayList<>();
}
