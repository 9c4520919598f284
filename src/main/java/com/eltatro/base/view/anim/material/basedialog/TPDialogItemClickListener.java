package com.eltatro.base.view.anim.material.basedialog;

/**
 * @description 从dialog中的RecyclerView若是有listener对象的item中点击事件需要设置该监听器，例：单选、多选对话框就需要
 */
public interface TPDialogItemClickListener {
    /**
     * @description dialog中RecyclerView的item点击事件
     * @param position 点击的item position
     */
    void onItemClick(int position);
}
