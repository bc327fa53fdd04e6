javascript:(function() {
  var imgs = document.getElementsByTagName("img");
  var srcs = [];
  for (var i = 0; i < imgs.length; i++) {
    srcs.push(imgs[i].getAttribute("src"));
  }
  for (var j = 0; j < imgs.length; j++) {
    imgs[j].onclick = (function(index) {
      return function() {
        window.imagelistener.openImage(srcs.join(","), index);
      };
    })(j);
  }
})()
