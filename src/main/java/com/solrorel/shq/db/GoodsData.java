/*
 * Keeps one row per shop, user and goods ID in the shq_goods table, with a count for that item,
 * and reports the new count after each change. insertOrUpDateGoods and upDateOrDeleteGoods first
 * look the item up with queryTheSame. They then insert, update or delete the row and return a
 * SqlGoodsCountbean holding the count and either the new row ID or the number of rows affected.
 * Every method fetches a database from the shared helper and closes it before returning, and
 * destroy closes the helper itself.
 */
package com.solrorel.shq.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrorel.shq.bean.cate.SqlGoodsBean;
import com.solrorel.shq.bean.cate.SqlGoodsCountbean;
import com.solrorel.shq.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsData {
    private String TABLE_NAME = "";
    private Context mContext;
    private GoodsSqliteHelper helper;

    public GoodsData(Context context) {
        this.mContext = context;
        helper = new GoodsSqliteHelper(mContext);
    }

    /**
     * 商品的添加和更新
     */
    public SqlGoodsCountbean insertOrUpDateGoods(SqlGoodsBean bean) {
//       先查询是否存在该商品
        SqlGoodsCountbean sqlGoodsCountbean = new SqlGoodsCountbean();
        // state picks the direction of an update on an existing row: true adds one and false takes
        // one away. It has no effect when the item is new.
        boolean state = bean.isState();
        List<SqlGoodsBean> list = queryTheSame(bean);
        if (list.size() == 0 /*说明没有*/) {
            // A new item always starts at 1, whatever state says. line is the row ID returned by
            // insert, which is -1 if SQLite rejects the row.
            bean.setCount(1);
            int line = insert(bean);
            sqlGoodsCountbean.setCount(bean.getCount());
            sqlGoodsCountbean.setLine(line);
        } else {
            // Only the first match supplies the stored count, but update writes to every row with
            // the same shop, user and goods ID.
            SqlGoodsBean databean = list.get(0);
//                            更新
            int line = update(databean, state);
            // The reported count is the stored count plus one, or minus one when state is false. It
            // is worked out from the row read before the update, not read back afterwards.
            sqlGoodsCountbean.setCount(state ? databean.getCount()+1 : databean.getCount()-1);
            sqlGoodsCountbean.setLine(line);
        }
        return sqlGoodsCountbean;
    }

    /**
     * 商品的更新和删除
     */
    public SqlGoodsCountbean upDateOrDeleteGoods(SqlGoodsBean bean) {
//       先查询是否存在该商品
        SqlGoodsCountbean sqlGoodsCountbean = new SqlGoodsCountbean();
        List<SqlGoodsBean> list = queryTheSame(bean);
        if (list.size() == 0 /*说明没有*/) {
            sqlGoodsCountbean.setCount(0);
            sqlGoodsCountbean.setLine(0);
        } else {
            // A count of 1 would drop to zero, so the row is deleted instead. Example: a stored
            // count of 3 is updated to 2 and reports 2, while a stored count of 1 is deleted and
            // reports 0, with line set to the number of rows removed.
            if (list.get(0).getCount()==1){
//            删除一行
                sqlGoodsCountbean.setCount(list.get(0).getCount()-1);
                int line = delete(list.get(0));
                sqlGoodsCountbean.setLine(line);
            }else {
//            更新
                sqlGoodsCountbean.setCount(list.get(0).getCount()-1);
                int line = update(list.get(0), false);
                sqlGoodsCountbean.setLine(line);
            }
        }
        return sqlGoodsCountbean;
    }

    /**
     * 添加一条记录
     *
     * @return 新插入行的ID
     */
    private int insert(SqlGoodsBean sqlGoodsBean) {
        // _id is left out so that SQLite's autoincrement assigns it.
        ContentValues values = new ContentValues();
        values.put("shopSeq", sqlGoodsBean.getShopSeq());
        values.put("userSeq", sqlGoodsBean.getUserSeq());
        values.put("count", sqlGoodsBean.getCount());
        values.put("goodsId", sqlGoodsBean.getGoodsId());

        SQLiteDatabase db = helper.getWritableDatabase();
        int id = (int) db.insert(GoodsSqliteHelper.SHQ_NAME, null, values);
        db.close();
        return id;
    }

    /**
     * 修改一条记录
     *
     * @return 受影响的行数
     */
    public int update(SqlGoodsBean sqlGoodsBean, boolean state) {
        // Writes the bean's count plus or minus one to every row matching its shop, user and goods
        // ID, so the bean must carry the stored count, as queryTheSame's results do. Returns how
        // many rows changed, which is 0 when none match.
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;

        String serachid = sqlGoodsBean.getShopSeq();
        String usersearchid = sqlGoodsBean.getUserSeq();
        String num = sqlGoodsBean.getGoodsId();
        String[] strarray = {serachid, usersearchid, num};

        ContentValues values = new ContentValues();
        values.put("count", sqlGoodsBean.getCount());
        // A second put on the same key replaces the first. The stored value is therefore the
        // bean's count plus one when state is true and minus one otherwise.
        if (state) {
            values.put("count", sqlGoodsBean.getCount()+1);
        } else {
            values.put("count", sqlGoodsBean.getCount()-1);
        }

        count = db.update(GoodsSqliteHelper.SHQ_NAME, values, "shopSeq = ? and userSeq = ? and goodsId = ?", strarray);
        db.close();
        return count;
    }

    /**
     * 从该店铺、用户中查找商品
     */
    public List<SqlGoodsBean> queryGoods(String shopSeq, String userSeq) {
        List<SqlGoodsBean> list = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
        // Shop and user in each bean come from the arguments. Only count, goodsId and classId are
        // read from the row, so the row's _id isn't carried over.
        Cursor cursor = db.query(GoodsSqliteHelper.SHQ_NAME, new String[]{"count", "goodsId", "classId"}, "shopSeq = ? and userSeq = ?", new String[]{shopSeq, userSeq}, null, null, null);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String goodsId = cursor.getString(1);
            int classId = cursor.getInt(2);
            SqlGoodsBean sqlGoodsBean = new SqlGoodsBean(shopSeq, userSeq, count, goodsId, classId);
            list.add(sqlGoodsBean);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 根据店铺、用户和商品ID查询相同的商品
     */
    public List<SqlGoodsBean> queryTheSame(SqlGoodsBean sqlGoodsBean) {
        List<SqlGoodsBean> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        // Columns are read by position, which relies on the table's column order: 0 is _id and 3
        // is count. Shop, user and goods ID are copied from the argument because the where clause
        // already fixes them.
        Cursor cursor = readableDatabase.rawQuery("select * from " + GoodsSqliteHelper.SHQ_NAME + " where shopSeq = ? and userSeq = ? and goodsId = ? ", new String[]{sqlGoodsBean.getShopSeq(), sqlGoodsBean.getUserSeq(), sqlGoodsBean.getGoodsId()});
        while (cursor.moveToNext()) {
            SqlGoodsBean databean = new SqlGoodsBean();
            databean.setId(cursor.getInt(0));
            databean.setShopSeq(sqlGoodsBean.getShopSeq());//商店id
            databean.setUserSeq(sqlGoodsBean.getUserSeq());//用户id
            databean.setCount(cursor.getInt(3));//商品数
            databean.setGoodsId(sqlGoodsBean.getGoodsId());//商品ID
            LogUtils.e("databean.toString()===",databean.toString());
            list.add(databean);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        readableDatabase.close();
        return list;
    }


    /**
     * 查询所有的历史
     */
    public List<SqlGoodsBean> query(String selectedArgs) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<SqlGoodsBean> list = new ArrayList<>();
        // selectedArgs follows the table name directly, so it must begin with a space, for example
        // " where count > 0".
        Cursor cursor = db.rawQuery("select * from " + GoodsSqliteHelper.SHQ_NAME + selectedArgs, null);
        // On an empty result, moveToFirst puts the cursor after the last row, so the loop body
        // doesn't run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SqlGoodsBean bean = new SqlGoodsBean();
            bean.setShopSeq(cursor.getString(1));
            bean.setUserSeq(cursor.getString(2));
            bean.setCount(cursor.getInt(3));
            bean.setGoodsId(cursor.getString(4));
            bean.setId(cursor.getInt(0));

            list.add(bean);
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
        return list;
    }

    public int delete(SqlGoodsBean sqlGoodsBean) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        String serachid = sqlGoodsBean.getShopSeq();
        String usersearchid = sqlGoodsBean.getUserSeq();
        String num = sqlGoodsBean.getGoodsId();
        String[] strarray = {serachid, usersearchid, num};

        // Removes every row with the bean's shop, user and goods ID and returns how many were
        // removed.
        count = db.delete(GoodsSqliteHelper.SHQ_NAME, "shopSeq = ? and userSeq = ? and goodsId = ?", strarray);
        db.close();
        return count;
    }

    public int deleteClear(String shopSeq, String userSeq) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        // Removes all goods of one shop and user at once and returns the number removed.
        count = db.delete(GoodsSqliteHelper.SHQ_NAME, "shopSeq = ? and userSeq = ?", new String[]{shopSeq, userSeq});
        db.close();
        return count;
    }
    public int deleteClear(String shopSeq, String userSeq, String goodsId) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        count = db.delete(GoodsSqliteHelper.SHQ_NAME, "shopSeq = ? and userSeq = ? and goodsId = ?", new String[]{shopSeq, userSeq, goodsId});
        db.close();
        return count;
    }
    public void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(GoodsSqliteHelper.SHQ_NAME, null, null);
        db.close();
    }

    public void destroy() {
        helper.close();
    }
}
