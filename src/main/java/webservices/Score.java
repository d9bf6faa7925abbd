/*
 * Holds one leaderboard entry pairing a point total with a player name.
 */
package webservices;

import java.io.Serializable;

public class Score implements Serializable{
	  public int Points;
	  public String User;

	  public Score (int Points, String User) 
	  {
	    this.Points = Points;
	    this.User = User;
	  }

	}
