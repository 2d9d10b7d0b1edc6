/*
 * Holds an int taken from the "num" intent extra and places a CourseFragment in the
 * my_class_fragment container under tag "1"; getNum and closeActivity let other code read that
 * value and finish the activity.
 */
package com.evviria.evviria.view.activity;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.evviria.evviria.R;
import com.evviria.evviria.base.BaseActivity;
import com.evviria.evviria.view.fragment.CourseFragment;

public class MyClassActivity extends BaseActivity {

    private int num ;

    public void setNum(int num){
        this.num = num ;
    }

    @Override
    public void initViews() {


        // 0 when the intent has no "num" extra.
        int getNum = getIntent().getIntExtra("num" ,0);

        setNum(getNum);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //将fragment加载到帧布局中，第三个参数是对于帧布局的Tag表示
        transaction.add(R.id.my_class_fragment, new CourseFragment(), "1");

        //提交事务
        transaction.commit();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class;
    }


    public int getNum(){
        return this.num ;
    }

    public void closeActivity(){
        Log.d("7777", "走进来了---------------");
        finish();
    }

}
