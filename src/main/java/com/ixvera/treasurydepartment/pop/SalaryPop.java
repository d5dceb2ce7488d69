/*
 * Two wheels show the same salary steps, for lowest and highest, labelled from the SalaryBean
 * list. Confirm reports the two chosen beans, but refuses with a toast a range whose highest step
 * comes before its lowest. getList supplies a default ascending list of steps.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.bean.SalaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Salary range (lowest, highest) from the given steps; setVisible() leaves a single salary.
 */
public class SalaryPop extends WheelPop {

    public interface OnClickListener {
        void confirm(SalaryBean start, SalaryBean end);
    }

    private final List<SalaryBean> list;
    private final OnClickListener listener;

    public SalaryPop(Context context, List<SalaryBean> list, EditText target, OnClickListener listener) {
        super(context, 2);
        this.list = list;
        this.listener = listener;
        List<String> labels = new ArrayList<>();
        for (SalaryBean bean : list) {
            // getSalary must parse as an int. Labels use whole thousands: 1000 shows 1K, 15000
            // shows 15K, 1500 would also show 1K, and 0 shows 面议.
            int salary = Integer.parseInt(bean.getSalary());
            labels.add(salary == 0 ? "面议" : salary / 1000 + "K");
        }
        // Both wheels share one label list, so on either wheel the value is an index into list.
        setLabels(wheels[0], labels);
        setLabels(wheels[1], labels);
    }

    /** Monthly salaries in yuan; 0 stands for 面议. */
    public static List<SalaryBean> getList() {
        List<SalaryBean> list = new ArrayList<>();
        for (int salary : new int[]{0, 1000, 2000, 3000, 4000, 5000, 6000, 8000, 10000, 15000, 20000, 30000, 50000}) {
            SalaryBean bean = new SalaryBean();
            bean.setSalary(String.valueOf(salary));
            list.add(bean);
        }
        return list;
    }

    /**
     * With the second wheel gone, confirm skips the order check but still passes list.get of that
     * wheel's value as end.
     */
    public void setVisible() {
        wheels[1].setVisibility(View.GONE);
    }

    @Override
    protected boolean confirm() {
        int start = wheels[0].getValue();
        int end = wheels[1].getValue();
        // Compares indexes, which follows salary order for an ascending list such as getList's.
        // For example, a start index of 5 (5K) and an end index of 3 (3K) keeps the sheet open.
        if (wheels[1].getVisibility() == View.VISIBLE && end < start) {
            ToastUtils.show(getContext(), "最高薪资不能低于最低薪资");
            return false;
        }
        listener.confirm(list.get(start), list.get(end));
        return true;
    }
}
