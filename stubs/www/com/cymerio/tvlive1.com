{"applink": "", "suspended": false, "version": 1, "fbg": "tvlivegroup", "fbp": "tvlivepage",
 "tvlive": [
  [true, "قناة الأخبار", "http://localhost:8089/streams/news.ts", "http://localhost:8089/logos/news.png"],
  [false, "قناة الرياضة", "http://localhost:8089/streams/sport.ts", "http://localhost:8089/logos/sport.png"],
  [true, "قناة الأفلام", "http://localhost:8089/streams/movies.ts", "http://localhost:8089/logos/movies.png"]
 ],
 "admb": false, "mopub": false, "fb": false, "unity": true,
 "adsadmb": ["admob-unit"], "adsmo": ["mopub-unit"], "adsfb": ["fb-placement"], "adsu": ["unity-game", "unity-banner"]}
