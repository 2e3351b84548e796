/*
 * Serializable pair of a String id and a u7528u6237 user reference, exposed only through plain
 * getters and setters.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

public class FavortItem  implements Serializable{  
	private static final long serialVersionUID = 1L;
	
	private String id;
    private u7528u6237 user;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public u7528u6237 getUser() {
		return user;
	}

	public void setUser(u7528u6237 user) {
		this.user = user;
	}

    		
}
