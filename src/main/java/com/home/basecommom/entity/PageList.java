/*
 * Holds one page of a paged result: the items in list plus total, curPage and pageCount. The
 * fields are set and read independently, with no checks tying them together.
 */
package com.home.basecommom.entity;

import java.util.List;

public class PageList<T> {

	private int total;

	private int curPage;

	private int pageCount;
	private List<T> list;

	public int getCurPage() {
		return curPage;
	}

	public List<T> getList() {
		return list;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getTotal() {
		return total;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
