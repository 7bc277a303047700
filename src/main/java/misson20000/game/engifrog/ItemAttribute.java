/*
 * Tags an item with a feature and keeps the attribute's name hidden until its own event is
 * delivered; after that, getName returns the name instead of null.
 */
package misson20000.game.engifrog;

public class ItemAttribute {
	private boolean isPublic;
	private String name;
	private Item.ItemFeature feature;
	private Item.ItemEvent evt;
	public ItemAttribute(Item.ItemFeature f, String name, Item.ItemEvent evt){
		feature = f;
		this.name = name;
		isPublic = false;
		this.evt = evt;
	}
	public String getName(){
		return isPublic ? name : null;
	}
	public boolean hasFeature(Item.ItemFeature f) {
		if(feature == f){
			return true;
		}
		return false;
	}
	public void publicEvent(Item.ItemEvent event, Game game, Item item) {
		if(evt == event){
			isPublic = true;
		}
		game.setStatus("The "+item.getName()+" welds itself to your hand");
	}
}
