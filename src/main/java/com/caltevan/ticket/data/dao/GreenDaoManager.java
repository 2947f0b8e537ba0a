/*
 * Opens one writable SQLite database through MyOpenHelper and wraps it in a greenDAO DaoMaster and
 * DaoSession, all built once in the constructor and shared through a lazily created singleton.
 * addOrUpdate replaces whatever rows a DAO's table holds with the single given object. getObject
 * reads back the last loaded row, and if the load throws it recreates missing tables and retries
 * once.
 */
package com.caltevan.ticket.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.DaoSession;
import com.caltevan.ticket.ui.MyApplication;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class GreenDaoManager {

	private static final String DB_NAME="DB_QDN_TICKET.db";

	private DaoSession mDaoSession;
	private DaoMaster mDaoMaster;
	private MyOpenHelper mHelper;
	private SQLiteDatabase db;
	private Context context;

	public MyOpenHelper getmHelper() {
		return mHelper;
	}

	public DaoSession getDaoSession() {
		return mDaoSession;
	}

	public SQLiteDatabase getDb() {
		return db;
	}

	public GreenDaoManager(final Context context){
		this.context = context;
		setDatabase(context);
	}

	/**
	 * Runs from the constructor on the calling thread and opens the database file at once, so
	 * getDaoSession, getDb and getmHelper return non-null values once an instance exists.
	 */
	private void setDatabase(Context context) {
		mHelper = new MyOpenHelper(context, DB_NAME, null);

		db = mHelper.getWritableDatabase();//数据库可读写

		mDaoMaster = new DaoMaster(db);
		mDaoSession = mDaoMaster.newSession();
	}

	private static GreenDaoManager mInstance;
	/**
	 * Only the first caller's context is used to build the instance; contexts passed on later
	 * calls are ignored.
	 */
	public static GreenDaoManager getInstance(Context context) {
		if (mInstance == null) {
			synchronized (GreenDaoManager.class) {
				if (mInstance == null) {
					mInstance = new GreenDaoManager(context);
				}
			}
		}
		return mInstance;
	}
	private SQLiteDatabase getReadableDatabase(){
		if(mHelper==null){
			mHelper = new MyOpenHelper(context, DB_NAME,null);
		}
		return mHelper.getReadableDatabase();
	}
	/**
	 * The helper is rebuilt only if it has been cleared; otherwise the one from setDatabase is
	 * reused, and so is its open connection, as SQLiteOpenHelper does.
	 */
	public SQLiteDatabase getWritableDatabase(){
		if(mHelper==null){
			mHelper = new MyOpenHelper(context, DB_NAME,null);
		}
		return mHelper.getWritableDatabase();
	}

	/**
	 * 添加或修改，如果原来有数据项，则更新
	 * @param obj 操作对象
	 * @param <T>
	 * @param dao database操作
	 */
	public <T> void addOrUpdate(T obj, AbstractDao dao){
		// Existing rows are deleted before the insert, so a successful call leaves obj as the
		// table's only row. Any exception is printed and swallowed, so an insert that fails after
		// the delete leaves the table empty.
		try {
			if (dao.count()>0) {
				dao.deleteAll();
			}
			dao.insert(obj);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 获取列表中最后一项
	 * @param dao 数据操作
	 * @param <T>
	 * @return 最后一项
	 */
	public <T> T getObject(AbstractDao dao){
		// Returns null when dao is null, when the table is empty, or when both loads fail.
		T obj=null;
		if(dao!=null){
			try {
				List<T> users =dao.loadAll();
				if(users!=null&&users.size()>0){
					// Takes the last element in loadAll order; with three rows this is index 2.
					obj = users.get(users.size()-1);
				}
			}catch (Exception e){
				e.printStackTrace();
				// If loading fails, the tables are created only where missing (the true flag) and
				// the load runs once more; if that fails too, null is returned.
				DaoMaster.createAllTables(GreenDaoManager.getInstance(MyApplication.getInstance().
						getContext()).getmHelper().getWritableDb(),true);//重新创建表
				try {
					List<T> users =dao.loadAll();
					if(users!=null&&users.size()>0){
						obj = users.get(users.size()-1);
					}
				}catch (Exception retryError){
					retryError.printStackTrace();
				}
			}
		}
		return obj;
	}
}
